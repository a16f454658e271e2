/*
 * Represents an entry with descriptive text, a price, a numeric quality, type and priority, and a
 * validity window. Fields are public with direct accessors, and isAvailableNow compares the window
 * against the current device clock.
 */
package app.model;

import java.util.Date;

public class Entitlement
{
    public String id;
    public String code;
    public String icon;
    public String name;
    public String language;
    public String tag;
    public String title;
    public String image;
    public String summary;
    /**
     * price is a float, so a value such as 0.1 is held only approximately; quality, type and
     * priority are plain ints defaulting to 0.
     */
    public float price;
    public String url;
    public int quality;
    public int type;
    public int priority;
    public Date startTime;
    public Date endTime;

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public void setQuality(int quality)
    {
        this.quality = quality;
    }

    public void setPrice(float price)
    {
        this.price = price;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setStartTime(Date startTime)
    {
        this.startTime = startTime;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public int getType()
    {
        return this.type;
    }

    public String getName()
    {
        return this.name;
    }

    public String getIcon()
    {
        return this.icon;
    }

    public Date getEndTime()
    {
        return this.endTime;
    }

    public String getTag()
    {
        return this.tag;
    }

    public String getSummary()
    {
        return this.summary;
    }

    public String getImage()
    {
        return this.image;
    }

    public String getLanguage()
    {
        return this.language;
    }

    public String getId()
    {
        return this.id;
    }

    public int getPriority()
    {
        return this.priority;
    }

    public int getQuality()
    {
        return this.quality;
    }

    public float getPrice()
    {
        return this.price;
    }

    public String getTitle()
    {
        return this.title;
    }

    public Date getStartTime()
    {
        return this.startTime;
    }

    public String getCode()
    {
        return this.code;
    }

    public String getUrl()
    {
        return this.url;
    }

    /**
     * Returns true only when both dates are set and startTime <= now < endTime, using the device
     * clock from new Date(). Example in epoch ms: with start 1000 and end 2000, now 1500 gives
     * true, now 2000 gives false because the end is exclusive, and now 999 gives false. A null
     * endTime or startTime always gives false.
     */
    public boolean isAvailableNow()
    {
        boolean ret = true;
        try
        {
            Date curTime = new Date();
            // The end check comes first, so a missing or passed end decides the result before
            // startTime is looked at.
            if (endTime == null || curTime.getTime() >= endTime.getTime())
            {
                ret = false;
            }
            else if (startTime == null || curTime.getTime() < startTime.getTime())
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

    public void setType(int type)
    {
        this.type = type;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public void setEndTime(Date endTime)
    {
        this.endTime = endTime;
    }

    public void setTag(String tag)
    {
        this.tag = tag;
    }

    public void setSummary(String summary)
    {
        this.summary = summary;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public void setId(String id)
    {
        this.id = id;
    }
}
