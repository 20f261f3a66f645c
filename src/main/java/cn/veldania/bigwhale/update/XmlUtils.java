/*
 * Fetches an update descriptor over HTTP with blocking I/O and turns it into a VERSION, reporting
 * the result through a CallBack. downLoadData sends a GET and, on status 200, walks the XML with a
 * pull parser. It copies the text of six known tags into the record and passes it to onComplete
 * once the document ends. A non-200 status, a parse or I/O error, or any other exception leads to
 * onFail instead, and the connection is released in every case.
 */
package cn.veldania.bigwhale.update;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlUtils {
	
	 
	public static void downLoadData(CallBack back){
		HttpURLConnection conn = null;
        try {  
            URL url = new URL("https://updates.example/z/release_zh.xml");  
            conn = (HttpURLConnection) url.openConnection();  
        
            conn.setRequestMethod("GET");  
           
            // Connecting and reading are each limited to 5 s.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
			
				//如果返回结果为200，表示服务器连接成功
				if(conn.getResponseCode()==HttpURLConnection.HTTP_OK){
					InputStream in=conn.getInputStream();
					
					VERSION vs=new VERSION();
					XmlPullParser xml=Xml.newPullParser();
					//设置xml使用的流
					//设置编码格式
					xml.setInput(in, "UTF-8");
					try {
						int type=xml.getEventType();
						
						// Only start tags are examined, and unknown tags are skipped. Tag order
						// does not matter, and a repeated tag overwrites the earlier value.
						while(type!=XmlPullParser.END_DOCUMENT){
							switch(type){
							case XmlPullParser.START_TAG:
								if("VERCODE".equals(xml.getName())){
									// A non-numeric VERCODE throws NumberFormatException, which
									// the inner catches do not handle, so the outer catch reports
									// onFail.
									vs.setVERCODE(Integer.parseInt(xml.nextText()));
								}else if("VERNAME".equals(xml.getName())){
									vs.setVERNAME(xml.nextText());
								}else if("DIS_YYB".equals(xml.getName())){
									vs.setDIS_YYB(xml.nextText());
								}else if("AUTO".equals(xml.getName())){
									vs.setAUTO(xml.nextText());
								}else if("URL".equals(xml.getName())){
									vs.setURL(xml.nextText());
								}else if("DESC".equals(xml.getName())){
									vs.setDESC(xml.nextText());
								} 
								
								
								break;
							}
							
						
							// nextText leaves the parser on the matching end tag, so this next()
							// moves past it.
							type=xml.next();
						}
						
				       back.onComplete(vs);
						
					
								
					} catch (XmlPullParserException e) {
						e.printStackTrace();
						//回调错误接口
						back.onFail();
						
					} catch (IOException e) {
						e.printStackTrace();
						//回调错误接口
						back.onFail();
						
					}
					
				}else{
					back.onFail();
				}
	                
            
        } catch (Exception e) {
            back.onFail();  
        } finally {
            // 关闭连接及其输入流
            if (conn != null) {
                conn.disconnect();
            }
        }
        
        
		
	}
	/**
	 * onComplete receives the record typed as Object, so callers must cast it to VERSION.
	 */
	public interface CallBack{
		public void onComplete(Object obj);
		public void onFail();
	}
	
	

}
