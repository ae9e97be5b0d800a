/*
 * Measures server speed: each run records a nanoTime stamp, keeps the latest twenty, and sets
 * TpsKick.tpsTimes100 from how many fit in their span.
 */
package com.garreno.TpsKick;

import java.util.ArrayDeque;

public class tpsMeasurer implements Runnable {

	ArrayDeque<Long> tickTimes = new ArrayDeque<Long>();

	@Override
	public void run() {
		long now = System.nanoTime();
		if (!tickTimes.isEmpty()) {
			// Example: 20 stored times spanning 1e9 ns give 20 * 1e11 / 1e9 = 2000, which getTPS
			// reads as 20.00.
			TpsKick.tpsTimes100 = (int) (tickTimes.size() * 100_000_000_000L / (now - tickTimes.peek()));
		}
		if (tickTimes.size() == 20) {
			tickTimes.remove();
		}
		tickTimes.add(now);
	}

	public static double getTPS() {
		return TpsKick.tpsTimes100 / 100.0;
	}
}
