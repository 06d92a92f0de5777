/*
 * Holds the service base addresses and the A/B experiment path as mutable static state that
 * switchEnvironment overwrites.
 */
package com.calnovio.lib.collect.c;

public class UrlConfig {

    /**
     * These starting values apply until switchEnvironment is first called, and each call replaces
     * both base addresses.
     */
    private static String hostUrl = "https://service.example/api/v1";
    private static String apiUrl = "http://service-test.example/api";
    /**
     * ab test urls
     */
    private static String abTestPath = "/ab-test/abTest/v1/experiment/user/allExps";

    /**
     * switch environment
     * <p>
     * true  is  test
     */
    public static void switchEnvironment(boolean switchEnv) {
        if (switchEnv) {
            apiUrl = "https://service-test.example/api";
            hostUrl = "https://gateway-test.example";
            // The experiment path is the same in both branches, so only the two base addresses
            // differ.
            abTestPath = "/ab-test/abTest/v1/experiment/user/allExps";
        } else {
            apiUrl = "https://service.example/api";
            hostUrl = "https://service-test.example";
            abTestPath = "/ab-test/abTest/v1/experiment/user/allExps";
        }
    }

}
