package com.brivetor.lib_common.bean.vo;

import com.brivetor.lib_member.bean.FeedBackVo;

/** A feedback problem as the list shows it; clickAble is false once reported today or when flagged. */
public class FeedbackData {
    public int problemId;
    public String problem;
    public int flag;
    public boolean clickAble = true;

    public void setFeedBackData(FeedBackVo vo) {
        problemId = vo.problemId;
        problem = vo.problem;
        flag = vo.flag;
    }
}
