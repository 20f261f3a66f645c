/*
 * Holds the version record parsed from the update server's XML: a numeric version code, a name, a
 * download address, a description and two flags kept as text. XmlUtils fills it tag by tag, so
 * fields whose tags are absent stay null or zero.
 */
package cn.veldania.bigwhale.update;

import java.io.Serializable;

/***
 * 服务器返回的版本信息
 */
public class VERSION implements Serializable {
	/**
	 * Both flags stay raw strings; no code shown here turns them into booleans.
	 */
	private String DIS_YYB;// 是否支持应用宝
	private String AUTO;// 是否自动升级
	private String URL;// 下载地址
	private String DESC;// 更新说明
	
	private int VERCODE;// 版本序列号
	private String VERNAME;// 版本名
	
	public int getVERCODE() {
		return VERCODE;
	}
	public void setVERCODE(int vERCODE) {
		VERCODE = vERCODE;
	}
	public String getVERNAME() {
		return VERNAME;
	}
	public void setVERNAME(String vERNAME) {
		VERNAME = vERNAME;
	}
	
	public String getDIS_YYB() {
		return DIS_YYB;
	}
	public void setDIS_YYB(String dIS_YYB) {
		DIS_YYB = dIS_YYB;
	}
	
	public String getAUTO() {
		return AUTO;
	}
	public void setAUTO(String aUTO) {
		AUTO = aUTO;
	}
	
	public String getURL() {
		return URL;
	}
	public void setURL(String uRL) {
		URL = uRL;
	}
	
	public String getDESC() {
		return DESC;
	}
	public void setDESC(String dESC) {
		DESC = dESC;
	}
}
