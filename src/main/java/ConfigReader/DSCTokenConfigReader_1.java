/*
 * Loads a fixed properties resource from the classpath and maps each key to the list of pieces its
 * value splits into on '$'.
 */
package ConfigReader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class DSCTokenConfigReader_1 {

    /**
     * Returns the map even when loading fails, because the empty catch absorbs any exception and
     * leaves only the entries already put. A missing resource gives a null stream, load then
     * throws, and the result is an empty map.
     */
    public Map eTokenDllReader(String filePath) {
        Map<String,List> dllMap = new HashMap<String, List>();
        Properties prop = new Properties();
        try
        {
            try (InputStream in =getClass().getResourceAsStream("/Config/eTokenProperties.properties")) {
             prop.load(in);
            }

             List<String> propertyList = new ArrayList<String>();
            try {
                propertyList = new ArrayList<String>(prop.stringPropertyNames());
            } catch (java.lang.NoSuchMethodError err) {
               // older runtimes without stringPropertyNames(): collect the keys by hand
               Set keySet =  prop.keySet();
               Iterator itr = keySet.iterator();
               while(itr.hasNext()){
               String key  = (String) itr.next();
               propertyList.add(key);
               }
            }
            for(int k=0 ; k < propertyList.size() ; k++){
         // getProperty returns null for a key whose value is not a String, so such keys are
         // skipped.
         if (prop.getProperty(  propertyList.get(k)) != null) {
                // each value holds a '$'-separated list
                String[] values = prop.getProperty(propertyList.get(k)).split("\\$");
                // Arrays.asList gives a fixed-size list backed by the split array, so callers
                // cannot add to or remove from it.
                dllMap.put( propertyList.get(k),Arrays.asList(values));
            }//end of if
            }
        }catch(Exception ex)
        {
        }

         System.out.println("Return value: "+dllMap);

        return dllMap;
    }
}
