/*
 * Plain holder for one points task: type, per-award and daily-cap amounts, required stay time,
 * today's total, a finish flag and seven-day data. It is read and written only through unchecked
 * getters and setters.
 */
package com.brivetor.lib_common.bean;

import java.util.ArrayList;

/**
 * 积分任务
 */
public class ActStarTaskBean  {


	/**
	 * 唯一，需要获取exp的任务类型
	 */
	private int	taskType;

	/**
	 * 获取每个经验值
	 */
	private int	perCoins;

	/**
	 * 当天最大获取
	 */
	private int	todayMaxCoins;

	/**
	 * 7日完成标识
	 */
	private ArrayList<Integer> day7FinishFlag;

	/**
	 * 需要达成时间
	 */
	private int	stayTime;

	/**
	 * 每日奖励
	 */
	private String day7CoinsList;

	/**
	 * 完成标识
	 */
	private int	finishFlag;

	/**
	 * 今日已经获得经验值
	 */
	private int	todayCoins;

	/**
	 * The seven-day reward data is kept as one string and is not parsed here.
	 */
	public String getDay7CoinsList() {
		return day7CoinsList;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes show up in this bean.
	 */
	public ArrayList<Integer> getDay7FinishFlag() {
		return day7FinishFlag;
	}

	public int getFinishFlag() {
		return finishFlag;
	}

	public int getPerCoins() {
		return perCoins;
	}

	public int getStayTime() {
		return stayTime;
	}

	public int getTaskType() {
		return taskType;
	}

	public int getTodayCoins() {
		return todayCoins;
	}

	public int getTodayMaxCoins() {
		return todayMaxCoins;
	}

	public void setDay7CoinsList(String day7CoinsList) {
		this.day7CoinsList = day7CoinsList;
	}

	/**
	 * Keeps the caller's list reference rather than a copy.
	 */
	public void setDay7FinishFlag(ArrayList<Integer> day7FinishFlag) {
		this.day7FinishFlag = day7FinishFlag;
	}

	public void setFinishFlag(int finishFlag) {
		this.finishFlag = finishFlag;
	}

	public void setPerCoins(int perCoins) {
		this.perCoins = perCoins;
	}

	public void setStayTime(int stayTime) {
		this.stayTime = stayTime;
	}

	public void setTaskType(int taskType) {
		this.taskType = taskType;
	}

	/**
	 * No check ties todayCoins to todayMaxCoins, so the total may exceed the cap.
	 */
	public void setTodayCoins(int todayCoins) {
		this.todayCoins = todayCoins;
	}

	public void setTodayMaxCoins(int todayMaxCoins) {
		this.todayMaxCoins = todayMaxCoins;
	}
}
