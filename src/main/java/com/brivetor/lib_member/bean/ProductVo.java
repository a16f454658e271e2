package com.brivetor.lib_member.bean;

/**
 * A product on sale, as login init lists it.
 */
public class ProductVo {
}
