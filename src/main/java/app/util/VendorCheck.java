/*
 * Answers build-customization questions by comparing the configured target OEM name from
 * DefaultConfig with fixed product codes, and by testing OEM flag bits and OTT mode settings from
 * the same config. Most is...Build methods delegate to isProductEquals, which compares
 * case-insensitively, while prefix checks go through isProductPrefix. Combined checks AND a
 * product test with isOttMode10Enabled or with the OTT-mode-off setting. Every method fetches
 * DefaultConfig.getInstance() on each call instead of keeping a copy.
 */
package app.util;

import android.text.TextUtils;

import app.config.DefaultConfig;

/**
 * 定制化检测
 * 
 */
public class VendorCheck {

	public static boolean isJlltBuild() {
		return isProductEquals("JLLT");
	}

	public static boolean isJsdxBuild() {
		return isProductEquals("JSDX");
	}

	public static boolean isJsydBuild() {
		return isProductEquals("JSYD");
	}

	public static boolean isJsydBuildFlagged() {
		// True only when the product matches and OTT mode 10 is also enabled.
		return isJsydBuild() && isOttMode10Enabled();
	}

	public static boolean isKonkaBuild() {
		return isProductEquals("KONKA");
	}

	public static boolean isLnydBuild() {
		return isProductEquals("LNYD");
	}

	public static boolean isLxmbBuild() {
		return isProductEquals("LXMB");
	}

	/**
	 * 标识位1
	 */
	public static boolean hasFlagOne() {
		// Tests bit 0 of the OEM flag, e.g. flag 3 (binary 11) makes both this and hasFlagTwo
		// true, while flag 2 makes only hasFlagTwo true.
		return (DefaultConfig.getInstance().getTargetOemFlag() & 1L) > 0;
	}

	/**
	 * 标识位2
	 */
	public static boolean hasFlagTwo() {
		// Tests bit 1 of the OEM flag; the masked value is 0 or 2, so the sign of the flag does
		// not matter.
		return (DefaultConfig.getInstance().getTargetOemFlag() & 2L) > 0;
	}

	/**
	 * 定制方前缀
	 */
	public static boolean isProductPrefix(String prefix) {
		// startsWith is case-sensitive, unlike isProductEquals, e.g. prefix "AB" matches "ABC" but
		// not "abc"; a null OEM would throw NullPointerException.
		return DefaultConfig.getInstance().getTargetOem().startsWith(prefix);
	}

	public static boolean isQhltBuild() {
		return isProductEquals("QHLT");
	}

	public static boolean isQhltVariantEnabled() {
		// Requires OTT mode off for this product, the complement of isQhltOttModeOn within the
		// same product.
		return DefaultConfig.getInstance().isOttModeOff() && isQhltBuild();
	}

	public static boolean isQhltOttModeOn() {
		return isQhltBuild() && !isVariantNotSet();
	}

	public static boolean isSdltBuild() {
		return isProductEquals("SDLT");
	}

	public static boolean isSdydBuild() {
		return isProductEquals("SDYD");
	}

	public static boolean isSdydZteBuild() {
		return isProductEquals("SDYDZTE");
	}

	public static boolean isSharpBuild() {
		return isProductEquals("SHARP");
	}

	public static boolean isShckBuild() {
		return isProductEquals("SHCK");
	}

	public static boolean isShdxOrTelecomm() {
		// True if the OEM matches either of the two product codes.
		return isProductEquals("SHDX") || isProductEquals("TELECOMM");
	}

	public static boolean isShltBuild() {
		return isProductEquals("SHLT");
	}

	public static boolean isShydBuild() {
		return isProductEquals("SHYD");
	}

	public static boolean isProductEquals(String productName) {
		String oem = DefaultConfig.getInstance().getTargetOem();
		// equalsIgnoreCase returns false for a null OEM, so when no OEM is configured every exact
		// product check is false.
		return productName.equalsIgnoreCase(oem);
	}

	public static boolean isSxydBuild() {
		return isProductEquals("SXYD");
	}

	public static boolean isYdjdBuild() {
		return isProductEquals("YDJD");
	}

	public static boolean isYcxhBuild() {
		return isProductEquals("YCXH");
	}

	/**
	 * 以YDJD开头的定制方
	 */
	public static boolean isYdjdPrefix() {
		return isProductPrefix("YDJD");
	}

	public static boolean isAhdxBuild() {
		return isProductEquals("AHDX");
	}

	public static boolean isZjydBuild() {
		return isProductEquals("ZJYD");
	}

	public static boolean isAhydBuild() {
		return isProductEquals("AHYD");
	}

	public static boolean isZxjcBuild() {
		return isProductEquals("ZXJC");
	}

	public static boolean isAhydBuildFlagged() {
		return isOttMode10Enabled() && isAhydBuild();
	}

	public static boolean isZxjcVariant() {
		return isProductEquals("ZXJC");
	}

	/**
	 * EMBED 内嵌版
	 */
	public static boolean isEmbedBuild() {
		return isProductEquals("EMBED");
	}

	public static boolean isB2cBuild() {
		return isProductEquals("B2C");
	}

	public static boolean isBjghBuild() {
		return isProductEquals("BJGH");
	}

	public static boolean isCanadaBuild() {
		return isProductEquals("CANADA");
	}

	public static boolean isCsganBuild() {
		return isProductEquals("CSGAN");
	}

	public static boolean isFjdxBuild() {
		return isProductEquals("FJDX");
	}

	public static boolean isFjydBuild() {
		return isProductEquals("FJYD");
	}

	public static boolean isBdbfBuild() {
		return isProductEquals("BDBF");
	}

	/**
	 * 定制版：配置了定制方
	 */
	public static boolean isVendorBuild() {
		// TextUtils.isEmpty treats null and the empty string alike, so any other OEM counts as a
		// vendor build, even one matching no product code here.
		return !TextUtils.isEmpty(DefaultConfig.getInstance().getTargetOem());
	}

	/**
	 * True when the config reports OTT mode off; isQhltOttModeOn and isGuangzhouOnly rely on the
	 * opposite value.
	 */
	public static boolean isVariantNotSet() {
		return DefaultConfig.getInstance().isOttModeOff();
	}

	public static boolean isGaikkoBuild() {
		return isProductEquals("GAIKKO");
	}

	public static boolean isGdydBuild() {
		return isProductEquals("GDYD");
	}

	public static boolean isGzdxBuild() {
		return isProductEquals("GZDX");
	}

	public static boolean isGzjdBuild() {
		return isProductEquals("GZJD");
	}

	public static boolean isGzzqBuild() {
		return isProductEquals("GZZQ");
	}

	public static boolean isGuangzhouOnly() {
		// Adds the requirement that OTT mode is on to the group match.
		return isGuangzhouGroup() && !DefaultConfig.getInstance().isOttModeOff();
	}

	public static boolean isGuangzhouGroup() {
		// The case-sensitive prefix test catches any upper-case OEM that starts with the
		// two-letter prefix, which already covers the three exact codes when they are stored that
		// way. The exact checks add case-insensitive matches for those three.
		return isProductEquals("GZDX") || isProductEquals("GZZQ")
				|| isProductEquals("GZJD") || isProductPrefix("GZ");
	}

	public static boolean isHljgBuild() {
		return isProductEquals("HLJG");
	}

	public static boolean isHbydBuild() {
		return isProductEquals("HBYD");
	}

	public static boolean isHbltBuild() {
		return isProductEquals("HBLT");
	}

	public static boolean isHljgVariant() {
		return isProductEquals("HLJG");
	}

	public static boolean isHunyxBuild() {
		return isProductEquals("HUNYX");
	}

	public static boolean isHwryBuild() {
		return isProductEquals("HWRY");
	}

	public static boolean isOttMode10Enabled() {
		// Reads the OTT mode 10 setting directly from the config; the flagged product checks
		// combine it with a product match.
		return DefaultConfig.getInstance().isOttMode10();
	}

}
