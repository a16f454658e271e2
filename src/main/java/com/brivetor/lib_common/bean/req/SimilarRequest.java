/*
 * Query for similar resources by resource code and sect, with paging fields and a display type.
 * All are public.
 */
package com.brivetor.lib_common.bean.req;

import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;

public class SimilarRequest implements PresenterView {
        // 展示类型, 默认5
        public int displayType = 5;
        public String project;
        public String resCode;
        public String streamNo;
        public int cur;
        public int pageSize;
        /**
         * sect holds a single string value.
         */
        public String sect;

    @Override
    public void updateNextPage(int cur) {

    }
}
