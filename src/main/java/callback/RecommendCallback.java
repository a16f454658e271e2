package callback;

import com.dr.iptv.msg.vo.ListVo;
import com.dr.iptv.msg.vo.ResVo;
import com.dr.iptv.util.PageBean;

import java.util.List;

/**
 * Answer of PlayListManager's episode and recommendation requests: the page of resources, then the
 * recommended lists (null when there are none).
 */
public interface RecommendCallback {
    void onPage(PageBean<ResVo> page, int index);

    void onList(List<ListVo> lists, int index);
}
