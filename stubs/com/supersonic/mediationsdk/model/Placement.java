/*
 * A stand-in for the Supersonic SDK, an ad service that is not rebuilt here: only the members that
 * GameSupersonicAD calls.
 */
package com.supersonic.mediationsdk.model;

public class Placement {
	private final String rewardName;
	private final int rewardAmount;

	public Placement(String rewardName, int rewardAmount)
	{
		this.rewardName = rewardName;
		this.rewardAmount = rewardAmount;
	}

	public String getRewardName()
	{ return rewardName;}

	public int getRewardAmount()
	{ return rewardAmount;}
}
