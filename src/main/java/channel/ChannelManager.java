/*
 * Keeps one channel name in a lazily built singleton and answers fixed yes/no questions about it,
 * alongside a static table of channel entries. setChannelName stores the value as given. Each
 * isXxx method then returns false for null or empty, and otherwise compares the stored name with
 * one literal by exact, case-sensitive equals. Every literal differs, so at most one isXxx check
 * is true for any stored name. Nothing ties the stored name to getChannels: a name missing from
 * the table can still be set, and isYq and isLetv test names the table does not list.
 */
package channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 渠道管理
 */

public class ChannelManager {

  /**
   * volatile makes the object built inside the lock fully visible to a thread that later reads the
   * field without locking, which the unlocked first check in getInstance relies on.
   */
  private static volatile ChannelManager instance;

  /**
   * Null until setChannelName is called; while null or empty, every isXxx check and
   * isChannelWithUnderscore return false.
   */
  private String channelName;

  /**
   * Private, so getInstance is the only way to obtain an object, and every caller shares the one
   * channelName.
   */
  private ChannelManager() {}

  /**
   * Each entry splits on '#' into three fields: a channel name, a short code and a number, e.g.
   * "xiaomi#x5#1". The first field is the literal the matching isXxx check compares against, so
   * storing "xiaomi" makes isXiaomi true, while storing "x5" makes every check false. The method
   * is static and does not read channelName.
   */
  @NonNull
  public static String[] getChannels() {
    // A fresh array is built on every call, so a caller that edits the result affects no one else.
    // Middle fields are not unique: "dangbei" and "dangbeity" both carry "85", and "prisazo" and
    // "dangbeiry" both carry "dr", so a lookup by that field can yield more than one name.
    return new String[]{
        "kukai#81#8",
        "leiniao#82#1",
        "huawei#h5#1",

        "dangbei#85#5",

        "dangbeity#85#5",

        "dangbeisx#ds#5",
        "dangbeios#d2#5",
        "dangbeidz#d3#5",
        "dangbeiry#dr#5",
        "changhong#88#1",
        "xiaomi#x5#1",
        "alitv#91#3",
        "shafa#92#6",
        "fengxing#93#9",
        "leshi#le#20",
        "leshisdk#96#20",
        "haixin#95#36",
        "lenovo#lx#1",

        "oppo#o3#18",

        "xunma#xy#1",

        "mingji#mj#1",
        "chuangwei#cw#1",
        "jianguo#jh#25",
        "dianshijia#lz#1",
        "xiaohonghe#xh#1",
        "tongwenda#td#1",
        "mangguo#mg#31",
        "zm#zm#1",
        "kaiyi#ky#1",
        "shijiu#sj#33",
        "bestv#33#35",
        "kukan#k2#1",
        "jingdongfang#jd#1",
        "prisazo#dr#1",
        "damai#dm#1",
        "jimi#jn#26",
        "weijing#wj#1",
        "yunmi#yu#1",
        "shijiuchild#jt#1",
        "baishiwei#ab#1",
        "shitui#st#1",
        "meijia#m2#1",
        "dayancheng#yc#1",
        "xiapu#xp#1",
        "dayushijie#bf#1",
        "huangpay#hw#1",
        "boshilian#49#1",
        "lkjqd#lk#1",
        "hangyan#hy#1",
        "tmjl#41#29",
        "xmxa#xi#42",
        "lrjy#lr#1",
        "jxw#jx#1",

        "xydsl#w2#1",
        "xyyxp#w3#1",
        "xyxbw#w4#1",
        "xygl#w5#1",
        "xykyt#w6#1",
        "xyhht#w7#1",
        "xybbg#w8#1",

        "tuobu#tb#1",
        "tuobuputong#t1#1",

        "boshilianpad#pb#1",

        "hanyangm#hj#1",
        "ktc#mc#1",
        "baidu#b5#1",
        "meizu#m5#1",
        "p360#p9#1",
        "uc#u5#1",
        "vivo#v5#1",
        "yinyongbao#y9#1",


        "huaweicz#cz#1",
        "xpcz#cp#1",
        "txzcz#ct#1",
        "xes#zx#1",
        "cccz#cc#1",
        "xdjy#xd#1",
        "dbgm#gm#1",
        "xdgm#xg#1",
        "leishi#si#1",
        "hegm#hg#1",
        "tlp#tl#1",
        "xwqd#xw#1",
        "tlb#t2#1",
        "zyb#zy#1",
        "ry#ry#1",
        "lejia#al#1",
        "rs#rs#1",
        "hx#hx#1"
    };
  }

  /**
   * Double-checked creation: once the object exists, the outer check returns without locking. The
   * inner check, under the class lock, stops two threads that both saw null from each building an
   * object, with one overwriting the other's.
   */
  @NonNull
  public static ChannelManager getInstance() {
    // 双重加锁模式->单例
    if (instance == null) {
      synchronized (ChannelManager.class) {
        if (instance == null) {
          instance = new ChannelManager();
        }
      }
    }
    // Non-null on every path, since a null field is always filled before this return.
    return instance;
  }

  /**
   * The null guard comes first because the comparison calls equals on channelName itself and would
   * throw on null. The match is exact and case-sensitive: "fengxing" gives true, while "Fengxing",
   * or "fengxing " with a trailing space, gives false. Every other isXxx check in this class has
   * the same shape with its own literal.
   */
  public boolean isFengxing() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("fengxing");
  }

  public boolean isXiaomi() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("xiaomi");
  }

  public boolean isHaixin() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("haixin");
  }

  public boolean isXiapu() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("xiapu");
  }

  public boolean isHangyan() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("hangyan");
  }


  public boolean isXmxa() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("xmxa");
  }

  public boolean isHanyangm() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("hanyangm");
  }

  public boolean isXpcz() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("xpcz");
  }

  public boolean isHegm() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("hegm");
  }

  public boolean isXunma() {

    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("xunma");
  }

  public boolean isHuangpay() {

    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("huangpay");
  }

  public boolean isXwqd() {

    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("xwqd");
  }

  /**
   * Exact equality keeps near names apart: with "huaweicz" stored, this returns false and
   * isHuaweicz returns true, even though one name starts with the other.
   */
  public boolean isHuawei() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("huawei");
  }

  public boolean isXybbg() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("xybbg");
  }

  public boolean isHuaweicz() {
    if (channelName == null || channelName.isEmpty()) {
      return false;

    }
    return channelName.equals("huaweicz");
  }

  /**
   * The table gives the xy-prefixed names codes w2 to w8, from "xydsl" through "xybbg". Each name
   * is matched only by its own exact check, never by the shared prefix.
   */
  public boolean isXydsl() {
    if (channelName == null || channelName.isEmpty()) {
      return false;

    }
    return channelName.equals("xydsl");
  }

  /**
   * Compares with "hx", the first field of the table entry "hx#hx#1", whose name and code are the
   * same string.
   */
  public boolean isHx() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("hx");
  }

  public boolean isXygl() {
    if (channelName == null || channelName.isEmpty()) {
      return false;

    }
    return channelName.equals("xygl");
  }

  public boolean isJianguo() {
    if (channelName == null || channelName.isEmpty()) {
      return false;

    }
    return channelName.equals("jianguo");
  }

  public boolean isXyhht() {
    if (channelName == null || channelName.isEmpty()) {
      return false;

    }
    return channelName.equals("xyhht");
  }

  public boolean isJimi() {
    if (channelName == null || channelName.isEmpty()) {
      return false;

    }
    return channelName.equals("jimi");
  }

  public boolean isXykyt() {
    if (channelName == null || channelName.isEmpty()) {
      return false;

    }
    return channelName.equals("xykyt");
  }

  public boolean isJingdongfang() {
    if (channelName == null || channelName.isEmpty()) {
      return false;

    }
    return channelName.equals("jingdongfang");
  }

  public boolean isXyxbw() {
    if (channelName == null || channelName.isEmpty()) {
      return false;

    }
    return channelName.equals("xyxbw");
  }

  public boolean isJxw() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }

    return channelName.equals("jxw");
  }

  public boolean isXyyxp() {
    if (channelName == null || channelName.isEmpty()) {
      return false;

    }
    return channelName.equals("xyyxp");
  }

  public boolean isKaiyi() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }

    return channelName.equals("kaiyi");
  }

  /**
   * No getChannels entry has the name "yq", so this can only be true when setChannelName is given
   * "yq" directly rather than a name taken from the table.
   */
  public boolean isYq() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }

    return channelName.equals("yq");
  }

  public boolean isKtc() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }

    return channelName.equals("ktc");
  }

  public boolean isYinyongbao() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }

    return channelName.equals("yinyongbao");
  }

  public boolean isKukai() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }

    return channelName.equals("kukai");
  }

  public boolean isYunmi() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }

    return channelName.equals("yunmi");
  }

  public boolean isKukan() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }

    return channelName.equals("kukan");
  }

  /**
   * As with isHx, the table entry "zm#zm#1" repeats the name as its code.
   */
  public boolean isZm() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }

    return channelName.equals("zm");
  }

  public boolean isLeiniao() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }

    return channelName.equals("leiniao");
  }

  public boolean isZyb() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }

    return channelName.equals("zyb");
  }

  /**
   * "leishi" and "leshi" differ by one letter and belong to different checks; exact equals means
   * storing one never makes the other's check true.
   */
  public boolean isLeishi() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }

    return channelName.equals("leishi");
  }

  public boolean isLejia() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }

    return channelName.equals("lejia");
  }

  public boolean isLenovo() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }

    return channelName.equals("lenovo");
  }
  /**
   * False for "leshisdk": that name has its own check, isLeshisdk, and its own code "96", although
   * both table rows end in the same number 20.
   */
  public boolean isLeshi() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("leshi");
  }

  public boolean isLeshisdk() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("leshisdk");
  }

  /**
   * Like isYq, this literal has no row in getChannels, so a name taken from the table never makes
   * this check true, and it is never true together with isLeshi.
   */
  public boolean isLetv() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("letv");
  }

  public boolean isLkjqd() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("lkjqd");
  }

  public boolean isLrjy() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("lrjy");
  }


  public boolean isMangguo() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("mangguo");
  }

  /**
   * Returns the raw stored value, which the checks never alter: null before any set, and possibly
   * an empty string, which every isXxx check treats the same as null.
   */
  @Nullable
  public String getChannelName() {
    return channelName;
  }

  public boolean isMeijia() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("meijia");
  }

  public boolean isMeizu() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("meizu");
  }

  /**
   * Stores the value without trimming, case folding or checking against getChannels, and each call
   * replaces the previous one. Passing null or "" makes every isXxx check and
   * isChannelWithUnderscore return false again.
   */
  public void setChannelName(@Nullable String channelName) {
    this.channelName = channelName;
  }

  public boolean isMingji() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("mingji");
  }

  public boolean isAlitv() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("alitv");
  }

  public boolean isOppo() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("oppo");
  }

  public boolean isBaidu() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("baidu");
  }

  /**
   * The literal is "p360", the same as the name field of the table row "p360#p9#1"; "360" alone
   * does not match.
   */
  public boolean isP360() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("p360");
  }

  public boolean isBaishiwei() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("baishiwei");
  }

  public boolean isRs() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("rs");
  }

  public boolean isBestv() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("bestv");
  }

  public boolean isRy() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("ry");
  }

  public boolean isBoshilian() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("boshilian");
  }

  public boolean isShafa() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("shafa");
  }

  /**
   * Distinct from isBoshilian: only "boshilianpad" makes this check true, and only "boshilian"
   * makes the other true, since neither check tests a prefix.
   */
  public boolean isBoshilianpad() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("boshilianpad");
  }

  public boolean isShijiu() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("shijiu");
  }

  public boolean isCccz() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("cccz");
  }

  /**
   * Same split as isBoshilianpad: "shijiu" and "shijiuchild" each satisfy only their own check.
   */
  public boolean isShijiuchild() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("shijiuchild");
  }

  public boolean isChanghong() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("changhong");
  }

  public boolean isShitui() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("shitui");
  }

  /**
   * An exact comparison against name plus "_". With name "dangbei"
   * it is true only for "dangbei_", not for "dangbei" or "xdangbei_". No getChannels entry
   * contains '_', so none of those names match.
   */
  public boolean isChannelWithUnderscore(@NonNull String name) {
    if ((channelName == null) || channelName.isEmpty()) {
      return false;
    }
    // String concatenation turns a null name into "null_" rather than throwing.
    return channelName.equals(name + "_");
  }

  public boolean isTlb() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("tlb");
  }

  public boolean isChuangwei() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("chuangwei");
  }

  public boolean isTlp() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("tlp");
  }

  public boolean isDamai() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("damai");
  }

  public boolean isTmjl() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("tmjl");
  }

  /**
   * The table gives "dangbei" and "dangbeity" the same code "85" and number 5, yet this returns
   * true only for "dangbei"; "dangbeity" satisfies only isDangbeity.
   */
  public boolean isDangbei() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("dangbei");
  }


  public boolean isTongwenda() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("tongwenda");
  }

  public boolean isDangbeidz() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("dangbeidz");
  }


  public boolean isTuobu() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("tuobu");
  }

  public boolean isDangbeios() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("dangbeios");
  }



  /**
   * True only for the full name; "tuobu" satisfies isTuobu instead.
   */
  public boolean isTuobuputong() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("tuobuputong");
  }

  /**
   * Although this name shares its table code with "prisazo", the names themselves differ, so this
   * check and isPrisazo are never true together.
   */
  public boolean isDangbeiry() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("dangbeiry");
  }


  public boolean isTxzcz() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("txzcz");
  }

  public boolean isDangbeisx() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("dangbeisx");
  }


  public boolean isUc() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("uc");
  }

  /**
   * Counterpart of isDangbei for the other name that carries code "85".
   */
  public boolean isDangbeity() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("dangbeity");
  }


  public boolean isVivo() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("vivo");
  }

  public boolean isPrisazo() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("prisazo");
  }

  public boolean isWeijing() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("weijing");
  }

  public boolean isDayancheng() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("dayancheng");
  }

  public boolean isXdgm() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("xdgm");
  }

  public boolean isDayushijie() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("dayushijie");
  }



  public boolean isXdjy() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("xdjy");
  }

  public boolean isDbgm() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("dbgm");
  }

  public boolean isXes() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("xes");
  }


  public boolean isDianshijia() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("dianshijia");
  }

  public boolean isXiaohonghe() {
    if (channelName == null || channelName.isEmpty()) {
      return false;
    }
    return channelName.equals("xiaohonghe");
  }

  /**
   * Whether member dialogs (page types 3 and 4) span the full screen width. No channel of this
   * list asks for it, so they keep 80 % of the width.
   */
  public boolean isFullWidthDialog() {
    // Does not read channelName, so the result stays false for every stored name, null included,
    // whatever setChannelName was given.
    return false;
  }

}
