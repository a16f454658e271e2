/*
 * Response to adding an item to a user's store, adding one check on the inherited result code.
 */
package com.dr.iptv.msg.res.user.store;

import com.dr.iptv.msg.res.base.Response;

public class StoreAddResponse extends Response {
	public StoreAddResponse() {}
	public StoreAddResponse(int code, String text) {
		super(code, text);
	}
	public StoreAddResponse(String streamNo, int code, String text) {
		super(streamNo, code, text);
	}

	/**如果此用户在 该节目数据存在
	 *,会在添加的时候返回此值,客户端 区分对待,区分状态
	 * @return
	 */
	public boolean isReAdd(){
		// Returns true only for code 20000001. Any other code, including success codes, returns
		// false.
		return code==20000001;
	}
}
