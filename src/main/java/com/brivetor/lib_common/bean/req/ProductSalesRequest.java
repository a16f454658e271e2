/*
 * Holds a product code, areas, stream number, province, project and member id as public fields.
 * All start null and are assigned directly.
 */
package com.brivetor.lib_common.bean.req;

import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;

public class ProductSalesRequest implements PresenterView {

    public String productCode;
    public String areas;
    public String streamNo;
    public String province;
    public String project;
    public String memberId;

    @Override
    public void updateNextPage(int cur) {

    }
}
