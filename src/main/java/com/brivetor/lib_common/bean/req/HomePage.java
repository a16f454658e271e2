/*
 * A paged request that also carries an area and a province string.
 */
package com.brivetor.lib_common.bean.req;

import com.brivetor.lib_common.bean.req.PageRequest;

public class HomePage extends PageRequest {

    /**
     * 归属
     */
    public String area;

    /**
     * 省
     */
    public String province;

}
