/*
 * Declares int constants for XML resource identifiers, from 2132082688 to 2132082702, built the
 * same way as R$string: a final class with compile-time constants that callers inline when
 * compiled, and a private constructor so it is never instantiated.
 */
package com.calnovio.mainapp.bindPhone;

public final class R$xml {
    public static final int boxing_file_provider = 2132082688;
    public static final int file_path = 2132082689;
    public static final int gdt_file_path = 2132082690;
    public static final int ksad_file_paths = 2132082691;
    public static final int network_security_config = 2132082694;
    public static final int permission_file_paths = 2132082695;
    public static final int standalone_badge = 2132082696;
    public static final int standalone_badge_gravity_bottom_end = 2132082697;
    public static final int standalone_badge_gravity_bottom_start = 2132082698;
    public static final int standalone_badge_gravity_top_start = 2132082699;
    public static final int standalone_badge_offset = 2132082700;
    public static final int umeng_file_paths = 2132082701;
    public static final int util_code_provider_paths = 2132082702;

    private R$xml() {
    }
}
