package com.brivetor.liyuanhang_ott.helper;

import com.brivetor.lib_member.delegate.DefaultPay;

/**
 * changhong: no vendor pay of its own; DefaultPay's handling.
 */
public class PayWithChangHong extends DefaultPay {
}
