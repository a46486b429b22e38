// Stand-in for the RootTools library: only the call that HideAppAction makes.
package com.stericson.RootTools;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RootTools {

	/**
	 * Runs command in a root shell (su) and returns its output lines. Throws when su can't start
	 * or the shell runs past timeout milliseconds.
	 */
	public static List<String> sendShell(String command, int timeout)
			throws IOException, InterruptedException, TimeoutException {
		Process process = Runtime.getRuntime().exec("su");
		try {
			DataOutputStream os = new DataOutputStream(process.getOutputStream());
			os.writeBytes(command + "\nexit\n");
			os.flush();
			if (!process.waitFor(timeout, TimeUnit.MILLISECONDS)) {
				throw new TimeoutException(command);
			}
			List<String> lines = new ArrayList<String>();
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(process.getInputStream()));
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				lines.add(line);
			}
			return lines;
		} finally {
			process.destroy();
		}
	}
}
