/*
 * Describes one order line: ids, payment type, product and service names, a discount rate, a
 * count, an optional ticket, three dates and a status. Fields are public with plain accessors, and
 * isValidNow compares endTime and expireTime against the current device clock.
 */
package app.model;

import java.util.Date;

public class OrderItem
{

    public String orderId;
    public String payType;
    public String productCode;
    public String productName;
    public String serviceName;
    public String remark;
    /**
     * discountRate is a float, and count and status are ints defaulting to 0; ticket and all three
     * dates start as null.
     */
    public float discountRate;
    public int count;
    public String ticket = null;
    public Date createTime;
    public Date expireTime;
    public Date endTime;
    public int status;


    public void setTicket(String ticket)
    {
        this.ticket = ticket;
    }

    public int getCount()
    {
        return count;
    }

    public String getRemark()
    {
        return remark;
    }

    public String getServiceName()
    {
        return this.serviceName;
    }

    public String getPayType()
    {
        return this.payType;
    }

    public Date getEndTime()
    {
        return this.endTime;
    }

    public int getStatus()
    {
        return this.status;
    }

    public Date getCreateTime()
    {
        return this.createTime;
    }

    public String getOrderId()
    {
        return this.orderId;
    }

    public float getDiscountRate()
    {
        return this.discountRate;
    }

    public String getProductCode()
    {
        return this.productCode;
    }

    public String getProductName()
    {
        return this.productName;
    }

    public Date getExpireTime()
    {
        return this.expireTime;
    }

    public String getTicket()
    {
        return this.ticket;
    }

    /**
     * Returns true only when endTime is set and now is before it, and expireTime is set and now is
     * at or after it. Example in epoch ms: with expireTime 1000 and endTime 2000, now 1500 gives
     * true, while now 500 and now 2000 both give false. A null endTime or expireTime gives false.
     */
    public boolean isValidNow()
    {
        boolean ret = true;
        try
        {
            Date curTime = new Date();
            // endTime is checked first, so a missing or reached end decides the result before
            // expireTime is read.
            if (endTime == null || curTime.getTime() >= endTime.getTime())
            {
                ret = false;
            }
            else if (expireTime == null || curTime.getTime() < expireTime.getTime())
            {
                ret = false;
            }
            else
            {
                ret = true;
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return ret;
    }


    public void setCount(int count)
    {
        this.count = count;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public void setServiceName(String serviceName)
    {
        this.serviceName = serviceName;
    }

    public void setPayType(String payType)
    {
        this.payType = payType;
    }

    public void setEndTime(Date endTime)
    {
        this.endTime = endTime;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setCreateTime(Date createTime)
    {
        this.createTime = createTime;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public void setDiscountRate(float discountRate)
    {
        this.discountRate = discountRate;
    }

    public void setProductCode(String productCode)
    {
        this.productCode = productCode;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public void setExpireTime(Date expireTime)
    {
        this.expireTime = expireTime;
    }

}
