/*
 * Gathers the result of an order query: status numbers, message and code text, tokens, and lists
 * of product ids, codes, order items, entitlements and prices. Two groups of int constants share
 * values, so a number such as 1 reads as STATE_OK for state and as STATE_PENDING for resultCode.
 * isReady, isDone, isFlagged and isPlayable turn the raw numbers into booleans, and setCode also
 * seeds the codes list.
 */
package app.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderInfo
{
	public static final int STATE_IDLE = 0;
	public static final int STATE_LIMIT = 10;
	public static final int STATE_OK = 1;
	
	/**
	 * These values are compared against resultCode in isPlayable, and STATE_ACTIVE equals -1, the
	 * starting value of both resultCode and errorCode.
	 */
	public static final int STATE_ACTIVE = -1;
	public static final int STATE_PENDING = 1;
	public static final int STATE_FAILED = 2;
	public static final int STATE_EXPIRED = 3;
	public static final int STATE_CANCELLED = 4;
	public static final int STATE_COMPLETED = 5;



	public String message = "";	
  	public String code = "";
  	/**
  	 * The lists start as empty ArrayLists, but their setters accept any reference, including null,
  	 * which later size() or iteration calls would then fail on.
  	 */
  	public List<String> productIds = new ArrayList<String>();
  	public List<String> codes = new ArrayList<String>();
  	public List<OrderItem> orders = new ArrayList<OrderItem>();
  	public List<Entitlement> entries = new ArrayList<Entitlement>(); 	
  	public List<PriceInfo> products = new ArrayList<PriceInfo>();
	
	public int errorCode = -1;
	public int resultCode = -1;
	public String url = null;
	public String token = null;
  	public String tip = null;
  	public String sign = null;
  	/**
  	 * state starts at STATE_IDLE (0), so a fresh object reports isReady() as true.
  	 */
  	public int state = STATE_IDLE;
	public int flag = 0;
	public int done = 0;
  	public Date startTime;
	public Date endTime;

	public boolean isReady()
	{
		return (state == STATE_IDLE);
	}
	
	public boolean isDone()
	{
		return (done == 1);
	}
	
	public void setState(int state)
	{
		this.state = state;
	}
	
	public int getState()
	{
		return this.state;
	}
	
	public void setToken(String token)
	{
		this.token = token;
	}

	public String getToken()
	{
		return this.token;
	}
	

	/**
	 * True only when state is 1 and resultCode is 1 or 2. For example, state 1 with resultCode 2
	 * returns true, while state 0, or resultCode -1, returns false.
	 */
	public boolean isPlayable()
	{
		if (state == STATE_OK)
		{
			if (resultCode == STATE_PENDING || resultCode == STATE_FAILED)
			{
				return true;
			}
		}
		return false;
	}

	public boolean isFlagged()
	{
		return (this.flag != 0);
	}
	
	public void setOrders(List<OrderItem> orders)
	{
		this.orders = orders;
	}

	public List<OrderItem> getOrders()
	{
		return this.orders;
	}


	public void setEntries(List<Entitlement> entries)
	{
		this.entries = entries;
	}

	public List<Entitlement> getEntries()
	{
		return this.entries;
	}


	public void setEndTime(Date endTime)
	{
		this.endTime = endTime;
	}
	
	public Date getEndTime()
	{
		return this.endTime;
	}
	
	public void setStartTime(Date startTime)
	{
		this.startTime = startTime;
	}
	
	public Date getStartTime()
	{
		return this.startTime;
	}
	

	public void setUrl(String url)
  	{
  		this.url = url;
  	}
	
	public String getUrl()
	{
		return this.url;
	}

  	/**
  	 * Stores the code and, only while codes is still empty, appends it as the first entry; later
  	 * calls change code but leave codes as it was. If codes was set to null, size() throws, the
  	 * error is printed and code stays stored.
  	 */
  	public void setCode(String code)
  	{
	  	this.code = code;
	  	try
	  	{
		  	// the single code also becomes the first entry of the code list
		  	if (this.codes.size() == 0)
		  	{
			  	this.codes.add(code);
		  	}
	  	}
	  	catch (Throwable e)
	  	{
		  	e.printStackTrace();
	  	}
  	}
  	
    public String getCode()
  	{
  		return this.code;
  	}


  	public void setProductIds(List<String> productIds)
  	{
	  	this.productIds = productIds;
  	}
  	
    public List<String> getProductIds()
  	{
  		return this.productIds;
  	}


  	public void setCodes(List<String> codes)
  	{
	  	this.codes = codes;
  	}
  	
    public List<String> getCodes()
  	{
  		return this.codes;
  	}
  	
    public void setTip(String tip)
  	{
  		this.tip = tip;
  	}
  	
  	public String getTip()
	{
		return this.tip;
	}


  	public void setResultCode(int resultCode)
  	{
	  	this.resultCode = resultCode;
  	}

  	public int getResultCode()
  	{
  		return this.resultCode;
  	}


  	public void setMessage(String message)
  	{
	  	this.message = message;
  	}

  	public String getMessage()
  	{
  		return this.message;
  	}


	public List<PriceInfo> getProducts()
	{
		return this.products;
	}


  	public void setErrorCode(int errorCode)
  	{
	  	this.errorCode = errorCode;
  	}

  	public int getErrorCode()
  	{
  		return this.errorCode;
  	}


  	public void setSign(String sign)
  	{
	  	this.sign = sign;
  	}
  
  	public String getSign()
  	{
  		return this.sign;
  	}
 
}
