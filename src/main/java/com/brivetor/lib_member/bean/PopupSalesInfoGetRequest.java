package com.brivetor.lib_member.bean;

/**
 * Asks for the sales info of a popup.
 */
public class PopupSalesInfoGetRequest {
}
