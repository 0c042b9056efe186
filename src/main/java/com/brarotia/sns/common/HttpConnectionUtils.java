/*
 * Each instance carries one HTTP request. get, post, put, delete and bitmap record the method, URL
 * and parameters through create and pass the instance to ConnectionManager's push. Later, run
 * reads those fields and performs the request on a new DefaultHttpClient. It reports DID_START to
 * the Handler, then either DID_SUCCEED with a String or a Bitmap, or DID_TIMEOUT or DID_ERROR with
 * the exception, and finally calls didComplete. Because create only stores fields that run reads
 * later, calling create again replaces them for any run that has not yet read them.
 */
package com.brarotia.sns.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpConnectionUtils implements Runnable {
	
	private static final String TAG =HttpConnectionUtils.class.getSimpleName();
	
	private final static int GET          = 0;
	private final static int POST         = 1;
	private final static int PUT          = 2;
	private final static int DELETE       = 3;
	private final static int BITMAP       = 4;
	
	public  final static int DID_START   = 0;
	public  final static int DID_ERROR   = 1;
	public  final static int DID_SUCCEED = 2;
	public  final static int DID_TIMEOUT = 3;
		
	private int    method;
	private String url;
	private List<NameValuePair> data;
	private HttpClient httpClient;
	private Handler handler;
	
	public HttpConnectionUtils() 
	{
		// The no-argument Handler binds to the calling thread's Looper, so results arrive on the
		// thread that built this object.
		this(new Handler());
	}
	
	public HttpConnectionUtils(Handler _handler) {
		handler = _handler;
	}
	
	/**
	 * The method must be one of the private codes 0 to 4. A lower value matches no case and ends
	 * in DID_ERROR from the null response, while a value above 4 sends only DID_START.
	 */
	public void create(int method, String url, List<NameValuePair> data) 
	{
		this.method = method;
		this.url = url;
		this.data = data;
		ConnectionManager.getInstance().push(this);
	}

	public void get (String url, List<NameValuePair> data){
		create(GET, url, data);
	}
	
	public void post(String url, List<NameValuePair> data) 
	{
		create(POST, url, data);
	}
	
	public void put(String url, List<NameValuePair> data) 
	{
		create(PUT, url, data);
	}
	
	public void delete(String url) {
		create(DELETE, url, null);
	}
	
	public void bitmap(String url) 
	{
		create(BITMAP, url, null);
	}
			
	@Override
	public void run() 
	{	
		
		handler.sendMessage(Message.obtain(handler, DID_START));
		httpClient   = new DefaultHttpClient();
		// Only the connect timeout is set, at 4000 ms, and exceeding it is reported as
		// DID_TIMEOUT.
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 4000);
		HttpResponse response = null;
		
		try 
		{
			switch (method) 
			{
				case GET: if(null!=data&&data.size()>0){
					// The url field itself is rewritten. Parameters a=1 and b="x y" turn url into
					// url?a=1&b=x+y, so the query is form-encoded.
					url = url + "?" + URLEncodedUtils.format(data, HTTP.UTF_8);
						}
					System.out.println(url);
					HttpGet httpget = new HttpGet(url);
					response = httpClient.execute(httpget);
					break;
					
				case POST: 
					HttpPost httpost = new HttpPost(url);
					// POST and PUT send a UTF-8 form body only when parameters exist, and
					// otherwise send no body.
					if (null!=data&&data.size()>0) 
						setPostEntity(httpost);
					response = httpClient.execute(httpost);	
					break;
					
				case PUT: 
					HttpPut httput = new HttpPut(url);
					if (null!=data&&data.size()>0)
						httput.setEntity(new UrlEncodedFormEntity(data, "UTF-8"));
					response = httpClient.execute(httput);	
					break;
				case DELETE:
					HttpDelete httpdelete = new HttpDelete(url);
					response               = httpClient.execute(httpdelete);
					break;
				case BITMAP: 
					HttpGet httpgetBitmap  = new HttpGet(url);
					response               = httpClient.execute(httpgetBitmap);
					// The bitmap result is sent from inside the switch.
					processBitmapEntity(response.getEntity());
					break;
			}
			
			// This relies on GET, POST, PUT and DELETE all being numbered below BITMAP, so every
			// method except BITMAP is turned into a string here.
			if (method < BITMAP) processEntitytoString(response.getEntity());
			
		} catch(ConnectTimeoutException cte){
			// ConnectTimeoutException is an IOException, so it must be caught before the general
			// Exception or it would be reported as DID_ERROR.
			handler.sendMessage(Message.obtain(handler, DID_TIMEOUT,cte));
		}catch(Exception ex){
			handler.sendMessage(Message.obtain(handler, DID_ERROR,ex));
		}
		httpClient.getConnectionManager().shutdown();
	
		ConnectionManager.getInstance().didComplete(this);
	}

	private void setPostEntity(HttpPost httpost) throws IOException
	{
		httpost.setEntity(new UrlEncodedFormEntity(data, "UTF-8"));
	}
	
	private void processBitmapEntity(HttpEntity entity) 
	    throws IOException
	{
		// Buffering reads the whole body into memory before decoding. decodeStream returns null
		// for undecodable data, and that null is still sent as DID_SUCCEED.
		BufferedHttpEntity bufHttpEntity = 
				new BufferedHttpEntity(entity);
		Bitmap bm = 
				BitmapFactory.
				decodeStream(bufHttpEntity.getContent());
		
		handler.sendMessage(Message.obtain(handler, DID_SUCCEED, bm));
		
	}
	
	private void processEntitytoString(HttpEntity entity) 
		throws ParseException, IOException 
	{
		// UTF-8 is used only when the response declares no charset of its own.
		String result = EntityUtils.toString(entity,HTTP.UTF_8);
		Message msg=Message.obtain(handler, DID_SUCCEED, result);
		handler.sendMessage(msg);
		
	}
	
}
