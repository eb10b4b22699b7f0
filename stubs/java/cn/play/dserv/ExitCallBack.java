/*
 * Stand-in for the exit dialog SDK (ExitCallBack): the two answers to CheckTool.exit.
 */
package cn.play.dserv;

public interface ExitCallBack {
	void exit();

	void cancel();
}
