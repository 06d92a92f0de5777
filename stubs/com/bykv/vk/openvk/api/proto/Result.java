// Stand-in for the Pangle/CSJ ad SDK's proto bridge (vendor repo only): the outcome of a call.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    int code();

    boolean isSuccess();

    String message();

    ValueSet values();
}
