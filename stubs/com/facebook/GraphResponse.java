/*
 * A stand-in for the Facebook SDK, a sign-in service that is not rebuilt here: only the members
 * that this project calls.
 */
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
	private final JSONObject graphObject;

	GraphResponse(JSONObject graphObject)
	{
		this.graphObject = graphObject;
	}

	public JSONObject getJSONObject()
	{ return graphObject;}

	@Override
	public String toString()
	{ return "{Response: " + graphObject + "}";}
}
