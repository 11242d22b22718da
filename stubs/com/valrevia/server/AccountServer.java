/*
 * A stand-in for the publisher's account and order server, which can't be had here; the tests and
 * the start example run it. It listens on 127.0.0.1 at a free port and points
 * O4gamesUtilityInfo.GetUrlprefix() at itself through the system property o4games.urlprefix. It
 * keeps accounts and orders in memory, checks each request's MD5 sign (the values in order, then
 * the key in O4gamesUtilityInfo for that call) and the password, and answers JSON: "code" 0 with
 * the account or order, else a "message".
 */
package com.valrevia.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.valrevia.Utility.O4gamesUtilityInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Scanner;

import org.json.JSONObject;

public class AccountServer implements HttpHandler {
	private final HttpServer server;
	private final HashMap<String, String> passwords = new HashMap<String, String>();
	private final HashMap<String, String> accountIDs = new HashMap<String, String>();
	private final HashMap<String, String> openIDs = new HashMap<String, String>();
	/** Each order's state by its id: "created", then "paid". */
	public final HashMap<String, String> orders = new HashMap<String, String>();
	private int nextID = 10000;

	private AccountServer() throws IOException
	{
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/mobile/", this);
		server.start();
		System.setProperty("o4games.urlprefix", "http://127.0.0.1:" + server.getAddress().getPort() + "/mobile");
	}

	public static AccountServer Start() throws IOException
	{
		return new AccountServer();
	}

	public void Stop()
	{
		server.stop(0);
	}

	public void handle(HttpExchange exchange) throws IOException
	{
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		String body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
		for (String field : body.split("&")) {
			String[] pair = field.split("=", 2);
			params.put(pair[0], URLDecoder.decode(pair[1], "UTF-8"));
		}
		String path = exchange.getRequestURI().getPath();
		byte[] answer;
		try {
			answer = Answer(path.substring(path.lastIndexOf('/') + 1), params).toString().getBytes("UTF-8");
		} catch (Exception e) {
			throw new IOException(e);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, answer.length);
		OutputStream out = exchange.getResponseBody();
		out.write(answer);
		out.close();
	}

	private synchronized JSONObject Answer(String action, LinkedHashMap<String, String> params) throws Exception
	{
		String sign = params.remove("sign");
		StringBuilder signtext = new StringBuilder();
		for (String value : params.values()) {
			signtext.append(value);
		}
		String key = action.equals("createorder") ? O4gamesUtilityInfo.GetCreateOrderKey()
				: action.equals("updateorder") ? O4gamesUtilityInfo.GetUpdateOrderKey() : O4gamesUtilityInfo.GetAaccountKey();
		if (!MD5(signtext + key).equals(sign)) {
			return Refuse("The sign is wrong");
		}
		String account = params.get("account");
		if (action.equals("register")) {
			if (passwords.containsKey(account)) {
				return Refuse("The account already exists");
			}
			NewAccount(account, params.get("password"));
		} else if (action.equals("openidlogin")) {
			String openID = params.get("sitename") + "/" + params.get("openid");
			account = openIDs.get(openID);
			if (account == null) {
				account = params.get("prefix") + (nextID + 1);
				openIDs.put(openID, account);
				NewAccount(account, MD5(openID + System.nanoTime()).substring(0, 8));
			}
			return LoggedIn(account).put("password", passwords.get(account));
		} else if (action.equals("createorder")) {
			if (!accountIDs.containsValue(params.get("accountid"))) {
				return Refuse("The account does not exist");
			}
			if (!Arrays.asList(O4gamesUtilityInfo.GetSkuArr()).contains(params.get("sku"))) {
				return Refuse("The product does not exist");
			}
			String orderID = "order" + (++nextID);
			orders.put(orderID, "created");
			return new JSONObject().put("code", 0).put("orderid", orderID);
		} else if (action.equals("updateorder")) {
			if (!"created".equals(orders.get(params.get("orderid")))) {
				return Refuse("The order is not open");
			}
			orders.put(params.get("orderid"), "paid");
			return new JSONObject().put("code", 0);
		} else if (!action.equals("login")) {
			return Refuse("Unknown call");
		}
		if (!params.get("password").equals(passwords.get(account))) {
			return Refuse("The account or the password is wrong");
		}
		return LoggedIn(account);
	}

	private void NewAccount(String account, String password)
	{
		passwords.put(account, password);
		accountIDs.put(account, String.valueOf(++nextID));
	}

	private JSONObject LoggedIn(String account) throws Exception
	{
		return new JSONObject().put("code", 0).put("accountid", accountIDs.get(account))
				.put("sessionid", MD5(account + System.nanoTime())).put("username", account);
	}

	private static JSONObject Refuse(String message) throws Exception
	{
		return new JSONObject().put("code", 1).put("message", message);
	}

	private static String MD5(String text) throws Exception
	{
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
	}
}
