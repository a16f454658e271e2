package com.prisazo.libweb;

public final class R {
    private R() {
    }

    public static final class raw {
        private raw() {
        }
        public static final int test = 0x7f0f0005;
    }
}
