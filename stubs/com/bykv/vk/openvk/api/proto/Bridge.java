// Stand-in for the Pangle/CSJ ad SDK's proto bridge (com.bykv.vk.openvk.api.proto, vendor repo
// only): a call target implemented by ad/params.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int type, ValueSet args, Class<T> clazz);

    ValueSet values();
}
