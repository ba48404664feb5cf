/*
 * Gives the app an identifier that lasts per installation. On first use, a random UUID string is
 * written to a file named INSTALLATION in the app's private files directory, and every later call
 * reads that file back. After the first successful read the value is cached in a static field, so
 * the file is touched once per process. Because the method is synchronized, concurrent first calls
 * within the process cannot both create the file.
 */
package com.ixdatro.app;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationId 
{ 
        /**
         * Cache shared by the whole process; it stays null until getInstallationId succeeds once.
         */
        private static String sID = null; 
        private static final String INSTALLATION = "INSTALLATION"; 

        public synchronized static String getInstallationId(Context context) 
        { 
                if (sID == null)  
                { 
                        File installation = new File(context.getFilesDir(), INSTALLATION); 
                        try 
                        { 
                                if (!installation.exists())                                       
                                        writeInstallationId(installation); 
                                sID = readInstallationId(installation); 
                        } 
                        catch (Exception e) 
                        { 
                                // An I/O failure becomes an unchecked exception, and because sID
                                // stays null, the next call tries the file again.
                                throw new RuntimeException(e); 
                        } 
                } 
                return sID; 
        } 

        private static String readInstallationId(File installation) throws IOException  
        { 
        	RandomAccessFile f = new RandomAccessFile(installation, "r");
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            f.close();
            // Decodes with the platform default charset, which is the same one getBytes uses in
            // writeInstallationId, so the UUID text comes back unchanged.
            return new String(bytes);

        } 

        private static void writeInstallationId(File installation) throws IOException  
        { 
                FileOutputStream out = new FileOutputStream(installation); 
                String id = UUID.randomUUID().toString(); 
                out.write(id.getBytes()); 
                out.close(); 
        } 
}
