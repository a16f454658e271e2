/*
 * Describes one content item: its URLs, playback parameters, payment type, descriptive metadata
 * and an optional start and end time. Every field is public and is also exposed through a getter
 * and setter that read or write it directly, so both routes see the same value. Numeric fields and
 * several string fields start with fixed defaults. The URLs, many metadata strings, the lists and
 * the dates start as null and stay null until set.
 */
package app.model;

import java.util.Date;
import java.util.List;

public class ContentInfo
{
	/**
	 * The four URL fields start as null rather than empty, so callers must check for null before
	 * using them.
	 */
	public String playUrl = null;
	public String authUrl = null;
	public String previewUrl = null;
	public String downloadUrl = null;
	/**
	 * subtitle, extra, contentId, name, description and cover start empty, so reading them on a
	 * fresh object gives an empty string, not null.
	 */
	public String subtitle = "";
	public int duration = 0;
	/**
	 * A fresh item has bitrate 700, sourceType 1, payType SVOD, sequence 1, count 1 and status 0,
	 * and no setter checks the range of a new value.
	 */
	public int bitrate = 700;
	public int sourceType = 1;
	public String extra = "";
	public String payType = "SVOD";
	public String contentId = "";
	public String name = "";
	public int sequence = 1;
	public int status = 0;
    public int count = 1;
    public String title = null;
    public String description = "";
    public String thumbnail = null;
    public String cover = "";
    public String releaseYear = null;
    public String rating = null;
    public String region = null;
    /**
     * score is a boxed Integer starting at 1, and setScore accepts null; after that, unboxing
     * getScore() into an int throws NullPointerException.
     */
    public Integer score = 1;
    public String keywords = null;
    public String provider = null;
    /**
     * genres has no initializer and, like actors and parts, is null until set.
     */
    public List<String> genres;
    public List<String> actors = null;
    public String director = null;
    public List<String> parts = null;
    public Date startTime;
    public Date endTime;

    public String getRegion()
    {
        return this.region;
    }

    /**
     * The list getters return the stored list itself, and the list setters keep the caller's
     * reference, so changes made through either side show up in this object.
     */
    public List<String> getActors()
    {
        return this.actors;
    }

    public String getSubtitle()
    {
        return this.subtitle;
    }

    public String getAuthUrl()
    {
        return this.authUrl;
    }

    public String getContentId()
    {
        return this.contentId;
    }

    public int getCount()
    {
        return this.count;
    }

    public int getBitrate()
    {
        return this.bitrate;
    }

    public List<String> getGenres()
    {
        return this.genres;
    }

    public int getStatus()
    {
        return status;
    }

    /**
     * startTime and endTime are mutable Date objects returned as stored, so a caller that modifies
     * one changes this item's time too.
     */
    public Date getStartTime()
    {
        return this.startTime;
    }

    public int getSequence()
    {
        return this.sequence;
    }

    public String getCover()
    {
        return this.cover;
    }

	public String getPayType()
	{
		return this.payType;
	}

	public String getPlayUrl()
	{
		return this.playUrl;
	}

	public String getExtra()
	{
		return this.extra;
	}

	public Date getEndTime()
	{
		return this.endTime;
	}

	public String getPreviewUrl()
	{
		return this.previewUrl;
	}

	public int getSourceType()
	{
		return this.sourceType;
	}

	public int getDuration()
	{
		return this.duration;
	}

	public String getName()
	{
		return this.name;
	}

	public void setRegion(String region)
	{
		this.region = region;
	}

	public void setActors(List<String> actors)
	{
		this.actors = actors;
	}

	public void setSubtitle(String subtitle)
	{
		this.subtitle = subtitle;
	}

	public void setAuthUrl(String authUrl)
	{
		this.authUrl = authUrl;
	}

	public void setContentId(String contentId)
	{
		this.contentId = contentId;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public void setBitrate(int bitrate)
	{
		this.bitrate = bitrate;
	}

	public void setGenres(List<String> genres)
	{
		this.genres = genres;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setStartTime(Date startTime)
	{
		this.startTime = startTime;
	}

	public void setSequence(int sequence)
	{
		this.sequence = sequence;
	}

	public void setCover(String cover)
	{
		this.cover = cover;
	}

	public void setPayType(String payType)
	{
		this.payType = payType;
	}

	public void setPlayUrl(String playUrl)
	{
		this.playUrl = playUrl;
	}

	public void setExtra(String extra)
	{
		this.extra = extra;
	}

	public void setEndTime(Date endTime)
	{
		this.endTime = endTime;
	}

	public void setPreviewUrl(String previewUrl)
	{
		this.previewUrl = previewUrl;
	}

	public void setSourceType(int sourceType)
	{
		this.sourceType = sourceType;
	}

	public void setDuration(int duration)
	{
		this.duration = duration;
	}

	public void setName(String name)
	{
		this.name = name;
	}

    public String getDownloadUrl()
    {
		return this.downloadUrl;
	}

    public void setDownloadUrl(String downloadUrl)
    {
		this.downloadUrl = downloadUrl;
	}

    public String getTitle()
    {
        return this.title;
    }

    public String getDescription()
    {
        return this.description;
    }

    public String getThumbnail()
    {
        return this.thumbnail;
    }

    public String getReleaseYear()
    {
        return this.releaseYear;
    }

    public String getRating()
    {
        return this.rating;
    }

    public Integer getScore()
    {
        return this.score;
    }

    public String getDirector()
    {
        return this.director;
    }

    public String getKeywords()
    {
        return this.keywords;
    }

    public String getProvider()
    {
        return this.provider;
    }

    public List<String> getParts()
    {
        return this.parts;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setThumbnail(String thumbnail)
    {
        this.thumbnail = thumbnail;
    }

    public void setReleaseYear(String releaseYear)
    {
        this.releaseYear = releaseYear;
    }

    public void setRating(String rating)
    {
        this.rating = rating;
    }

    public void setScore(Integer score)
    {
        this.score = score;
    }

    public void setDirector(String director)
    {
        this.director = director;
    }

    public void setKeywords(String keywords)
    {
        this.keywords = keywords;
    }

    public void setProvider(String provider)
    {
        this.provider = provider;
    }

    public void setParts(List<String> parts)
    {
        this.parts = parts;
    }
}
