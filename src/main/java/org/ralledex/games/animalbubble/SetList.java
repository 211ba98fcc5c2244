package org.ralledex.games.animalbubble;

import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

public class SetList {
	/**
	 * The result lies in [min, max).
	 */
	public static double getNumRandomDoubleInRange(double min, double max){
		Random r = new Random();
		return min + (max - min) * r.nextDouble();
	}
	public static int[] getNumListUniRandom(int from, int to, int exceptNum, int countGet)
	{
		Set<Integer> mySet = new LinkedHashSet<Integer>(); 
		
		int[] results = new int[countGet];
		Random rng = new Random();
		// Loops until every value from `from` to `from + to - 1` has been drawn, then drops
		// exceptNum. The set keeps draw order, so the first countGet values form a random ordering
		// without repeats. Slots past the values left stay 0.
		while (mySet.size() < to) {
			Integer myVal = rng.nextInt(to) + from;
			mySet.add(myVal);
		}
		mySet.remove(exceptNum);
		
		int i = 0;
		for (Integer myVal : mySet) {
			if (i < countGet)
			{
				results[i] = myVal;
				i++;
			}

		}
		return results;
	}
	/**
	 * Returns from to from + to - 1; to must be positive or nextInt throws.
	 */
	public static int getNumRandom(int from, int to)
	{
		Random rng = new Random();
		return rng.nextInt(to) + from;
	}
	public static int[] getRandom(int from, int to, int countGet)
	{
		Random rng = new Random();
		int[] mylist = new int[countGet];
		
		for (int i = 0; i < countGet; i++) {
			mylist[i] = rng.nextInt(to) + from;
			
		}
		
		return mylist;
	}
	
	
	public static int[] getUniRandom(int from, int to, int countGet)
	{
		Set<Integer> mySet = new LinkedHashSet<Integer>(); 
		Random rng = new Random();
		int[] mylist = new int[countGet];
		int j = 0;
		// Same shuffle as getNumListUniRandom: every value in range is drawn once, in random
		// order.
		while (mySet.size() < to) {
			Integer myVal = rng.nextInt(to) + from;
			mySet.add(myVal);
		}
		for (Integer myVal : mySet) {
			if (j < countGet) {
				mylist[j] = myVal;
				j++;
			}
		}
		return mylist;
	}
}
