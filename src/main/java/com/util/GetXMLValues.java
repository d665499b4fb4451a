/*
 * Reads a map whose entries are lists of two-element String arrays, each holding a name and a
 * value. It returns the pairs of one entry as an n-by-2 array, as a name-to-value map, or as a
 * single value.
 */
package com.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GetXMLValues {


	public String[][] pageValues(Map m, String name) {
		ArrayList list = (ArrayList) m.get(name);

		String[][] array = new String[list.size()][2];
		for (int i = 0; i < list.size(); i++) {
			String[] pair = (String[]) list.get(i);
			array[i][0] = pair[0];
			array[i][1] = pair[1];
		}

		return array;
	}


	public Map pageValuesInMap(Map mm, String name) {
		Map result = new HashMap();
		ArrayList list = (ArrayList) mm.get(name);

		for (int i = 0; i < list.size(); i++) {
			String[] pair = (String[]) list.get(i);
			// When two pairs share a name, the later one overwrites the earlier value.
			result.put(pair[0], pair[1]);
		}

		return result;
	}

	public String getNodeValue(Map mm, String pageName, String nodeName){

		Map m = pageValuesInMap(mm, pageName);
		String value = "";
		try{
			// A node name absent from the page yields null here, not the empty-string default.
			value = (String) m.get(nodeName);
		}catch(NullPointerException ne){}

		return value;
	}
}
