/*
 * Stand-in for China Telecom's pay SDK (EgamePayListener): the three answers to EgamePay.pay.
 */
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void payCancel(Map<String, String> params);

	void payFailed(Map<String, String> params, int errCode);

	void paySuccess(Map<String, String> params);
}
