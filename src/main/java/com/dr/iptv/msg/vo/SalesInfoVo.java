/*
 * Value object for one sales offer of a product package: ids and codes, the open period in days,
 * price, purchase limit, date range and description. All values are stored and returned unchanged.
 */
package com.dr.iptv.msg.vo;

public class SalesInfoVo {
	private String salesId	;// string销售单id
	private String salesCode	;// 产品包的销售单编码
	private String productCode	;// 产品包code
	private int salesDay	;// 开通时间，单位天
	/**
	 * Held as a float although its comment gives the unit as fen. A float represents whole numbers
	 * exactly only up to 2^24 (16777216), so larger amounts lose precision.
	 */
	private float sales	;// 售价分
	/**
	 * No count of purchases is kept or compared against this limit here.
	 */
	private int allowTimes	;// 限购次数
	/**
	 * Both dates are plain strings; no parsing, format check or begin-before-end check happens in
	 * this class.
	 */
	private String beginDate	;// 开通起始时间
	private String endDate	;// 开通结束时间
	private String optTime;	// 操作时间
	private String des ;// string描述

	public int getAllowTimes() {
		return allowTimes;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public String getDes() {
		return des;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getOptTime() {
		return optTime;
	}

	public String getProductCode() {
		return productCode;
	}

	public float getSales() {
		return sales;
	}

	public String getSalesCode() {
		return salesCode;
	}

	public int getSalesDay() {
		return salesDay;
	}

	public String getSalesId() {
		return salesId;
	}

    public void setAllowTimes(int allowTimes) {
        this.allowTimes = allowTimes;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setOptTime(String optTime) {
        this.optTime = optTime;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setSales(float sales) {
        this.sales = sales;
    }

    public void setSalesCode(String salesCode) {
        this.salesCode = salesCode;
    }

    public void setSalesDay(int salesDay) {
        this.salesDay = salesDay;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }
}
