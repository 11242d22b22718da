/*
 * A stand-in for the Supersonic SDK, an ad service that is not rebuilt here: only the members that
 * GameSupersonicAD calls.
 */
package com.supersonic.mediationsdk.logger;

public class SupersonicError {
	private final int errorCode;
	private final String errorMessage;

	public SupersonicError(int errorCode, String errorMessage)
	{
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	@Override
	public String toString()
	{ return "errorCode:" + errorCode + ", errorMessage:" + errorMessage;}
}
