/*
 * Collects helpers for an Android map screen: applying a font across a view tree, converting MGRS
 * strings to map coordinates, drawing and erasing an MGRS grid on a GoogleMap, fetching text from
 * a fixed HTTPS service, reading files into byte arrays, AES encryption and decryption, and
 * turning a compass azimuth into a direction label. drawGrids and removeGrid share instance state:
 * drawGrids adds polylines to _gridLines and records each square it has drawn in _mgrsPointZones,
 * and removeGrid takes the lines off the map and empties both lists. Both encrypt methods and
 * decrypt use the same transformation, key and IV, so encrypted output can be passed back to
 * decrypt.
 */
package com.lannebex.android.grid;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.lannebex.android.common.Ellipsoid;
import com.lannebex.android.common.LatLonPoint;
import com.lannebex.android.common.MGRSPoint;
import com.lannebex.android.common.UTMPoint;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Utilities {
	
	/**
	 * Log tag handed out by getApptag.
	 */
	private static final String APPTAG = "TacticalNav";
	/**
	 * executeServiceCall appends its argument to this base with no separator, so the argument
	 * supplies any leading slash.
	 */
	private final String SERVICE_SERVER = "https://services.gridservice.example";
	/**
	 * Holds every polyline drawGrids adds, across calls, so removeGrid can take them off the map.
	 */
	private ArrayList<Polyline> _gridLines = new ArrayList<Polyline>();
	/**
	 * 1-based number of the 10 km cell being drawn in the current drawGrids call; it decides which
	 * cell edges get drawn.
	 */
	private int _gridLineCounter = 1;
	/**
	 * MGRS strings of squares already drawn; drawGrids returns early when the square under the
	 * camera is already listed.
	 */
	private ArrayList<String> _mgrsPointZones = new ArrayList<String>();
	
	/**
	 * Walks the view tree depth first: every TextView, including subclasses, gets the font, and
	 * the subpixel flag is ORed in so other paint flags stay set; nested ViewGroups are recursed
	 * into.
	 */
	public static void setTypeFace(Typeface font,ViewGroup root) {
		   for (int i = 0; i < root.getChildCount(); i++) {
		       View v = root.getChildAt(i);
		       if (v instanceof TextView) {
		    	   TextView textView = (TextView) v;
		           textView.setTypeface(font);
		    	   textView.setPaintFlags(textView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);   
		       }
		       else if (v instanceof ViewGroup)
		           setTypeFace(font,(ViewGroup)v);
		   }
		}
	
	/**
	 * Parses the MGRS string and converts it on the WGS 84 ellipsoid to a map LatLng.
	 */
	public LatLng getLatLonFromMGRS(String mgrs) {
		MGRSPoint mgrsPoint = new MGRSPoint(mgrs);
		LatLonPoint llPoint = MGRSPoint.MGRStoLL(mgrsPoint, Ellipsoid.WGS_84, null);
		return new LatLng(llPoint.getLatitude(), llPoint.getLongitude());
	}
	
	/**
	 * Draws a 10 by 10 grid of 10 km cells covering 100 km east and north from the square under
	 * the camera centre. With fromZoom true the list of drawn squares is reset, so the current
	 * square is drawn again; otherwise a square drawn earlier is skipped. Lines stay on the map
	 * until removeGrid.
	 */
	public void drawGrids(GoogleMap map,boolean fromZoom){
		_gridLineCounter = 1;
		if(fromZoom)
			_mgrsPointZones = new ArrayList<String>();
		
		//get current screen position coordinates
		CameraPosition cameraPos = map.getCameraPosition();
		LatLng lastCameraCenterPosition = cameraPos.target;
		Log.d("grid", "Lat: " + String.valueOf(lastCameraCenterPosition.latitude));
		Log.d("grid", "Lon: " + String.valueOf(lastCameraCenterPosition.longitude));
		
		// A target of exactly (0, 0) is taken as no position yet, and nothing is drawn.
		if (lastCameraCenterPosition.latitude == 0 && lastCameraCenterPosition.longitude == 0) {
			return;
		}
		//convert map position where camera is pointing to UTM and resolve coordinates to 100K zone
		LatLonPoint llPoint = new LatLonPoint(lastCameraCenterPosition.latitude, lastCameraCenterPosition.longitude);

		//convert LL to MGRS and round out to 10000 for digits
		MGRSPoint mgrsPoint = 	MGRSPoint.LLtoMGRS(llPoint) ;
		mgrsPoint.resolve(0);
		mgrsPoint.resolve(1);
		mgrsPoint.resolve(2);
		mgrsPoint.resolve(3);
		mgrsPoint.resolve(4);
		// The string after the resolve calls is both the duplicate key and, reparsed below, the
		// source of the grid's origin easting and northing.
		if (_mgrsPointZones.contains(mgrsPoint.toString())) {
			return;
		} else {
			_mgrsPointZones.add(mgrsPoint.toString());
		}
		
		//get easting MGRS points
		MGRSPoint easternMGRSPoint = new MGRSPoint(mgrsPoint.toString());
		double easting = easternMGRSPoint.easting;
		double northing = easternMGRSPoint.northing;
		// Both loops step 10000 m over a 100000 m span, so each runs ten times and the cells are
		// numbered 1 to 100; an easting of 400000 gives columns at 400000 through 490000.
		double maxEasting = easting + 100000;
		double maxNorthing = northing + 100000;

		// The outer loop moves east one column at a time and the inner loop moves north through
		// that column, so counter 1 to 10 is the first column, 11 to 20 the second, and so on.
		while(easting < maxEasting){
			double innerNorthing = northing;
			while (innerNorthing < maxNorthing) {
				char easternZoneLetter = MGRSPoint.MGRSZoneToUTMZone(mgrsPoint.zone_letter);
				// Converts the cell's grid position to latitude and longitude and back to MGRS to
				// get the bottom-left easting and northing used below.
				MGRSPoint tempBotMGRS = MGRSPoint.LLtoMGRS(UTMPoint.UTMtoLL(Ellipsoid.WGS_84, innerNorthing, easting, mgrsPoint.zone_number, easternZoneLetter, null));
				
				double eastingBottomLeftCorner = tempBotMGRS.easting;
				double northingBottomLeftCorner = tempBotMGRS.northing;
				// In either branch the top-right corner lies 10000 m east and 10000 m north of the
				// bottom-left corner.
				double eastingTopRightCorner;
				
				if (easternZoneLetter == 'N') {
					eastingTopRightCorner = eastingBottomLeftCorner + 10000;
				} else {
					eastingTopRightCorner = eastingBottomLeftCorner + 10000;
				}

				double northingTopRightCorner;
				if (tempBotMGRS.zone_number < 31) {
					northingTopRightCorner = northingBottomLeftCorner + 10000;
				} else {
					northingTopRightCorner = northingBottomLeftCorner + 10000;
				}
				
				LatLonPoint foundBotLeftlatlongPoint = UTMPoint.UTMtoLL(Ellipsoid.WGS_84, northingBottomLeftCorner, eastingBottomLeftCorner, mgrsPoint.zone_number, easternZoneLetter, null);
				LatLonPoint foundTopRightlatlongPoint = UTMPoint.UTMtoLL(Ellipsoid.WGS_84, northingTopRightCorner, eastingTopRightCorner, mgrsPoint.zone_number, easternZoneLetter, null);
				
				//remaining two corners
				LatLonPoint foundLeftTopPoint = new LatLonPoint(foundBotLeftlatlongPoint.getLatitude(),foundTopRightlatlongPoint.getLongitude());
				LatLonPoint foundBottomRightPoint = new LatLonPoint(foundTopRightlatlongPoint.getLatitude(),foundBotLeftlatlongPoint.getLongitude());
				
				// foundLeftTopPoint pairs the bottom-left latitude with the top-right longitude
				// and foundBottomRightPoint the reverse, so p to p2 runs along the bottom
				// latitude, p2 to p3 is the right edge, p3 to p4 the top and p4 to p the left.
				LatLng p;
				LatLng p2;
				LatLng p3;
				LatLng p4;
				
				// Each corner is rounded half up to three decimal places, about 110 m of latitude;
				// 51.23456 becomes 51.235.
				p = new LatLng(new BigDecimal(foundBotLeftlatlongPoint.getLatitude()).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue(), new BigDecimal(foundBotLeftlatlongPoint.getLongitude()).setScale(3,BigDecimal.ROUND_HALF_UP).doubleValue());
				p2 = new LatLng(new BigDecimal(foundLeftTopPoint.getLatitude()).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue(), new BigDecimal(foundLeftTopPoint.getLongitude()).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue());
				p3 = new LatLng(new BigDecimal(foundTopRightlatlongPoint.getLatitude()).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue(), new BigDecimal(foundTopRightlatlongPoint.getLongitude()).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue());
				p4 = new LatLng(new BigDecimal(foundBottomRightPoint.getLatitude()).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue(), new BigDecimal(foundBottomRightPoint.getLongitude()).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue());
				
				// The red bottom edge is drawn only for the first, southernmost cell of each
				// column, counter 1, 11, 21 up to 91.
				if(_gridLineCounter ==1 || (_gridLineCounter-1)%10 ==0)
					_gridLines.add(map.addPolyline(new PolylineOptions().add(p, p2).width(2).color(Color.RED)));
				
				// Every cell draws its right and top edges, so an edge shared with the neighbour
				// to the east or north is drawn once.
				_gridLines.add(map.addPolyline(new PolylineOptions().add(p2, p3).width(2).color(Color.YELLOW)));
				_gridLines.add(map.addPolyline(new PolylineOptions().add(p3, p4).width(2).color(Color.YELLOW)));
				// The left edge is drawn only in the first column, counter 1 to 10, since later
				// columns get it from their western neighbour's right edge.
				if(_gridLineCounter < 11)
					_gridLines.add(map.addPolyline(new PolylineOptions().add(p4, p).width(2).color(Color.YELLOW)));
				_gridLineCounter += 1;
				
				innerNorthing += 10000;
			}
			
			easting += 10000; //increment easting
		}

		
	}

	/**
	 * Removes each polyline from the map, then clears both lists so the next drawGrids call starts
	 * with no squares recorded.
	 */
	public void removeGrid(){
		for(Polyline line :_gridLines){
			line.remove();
		}
		_gridLines.clear();
		_mgrsPointZones.clear();
	}
	
	/**
	 * Synchronized on the instance, so calls on one Utilities run one at a time. Lines are joined
	 * without line breaks, so a body "a\nb" returns "ab"; an empty body returns "", and any
	 * exception returns "error".
	 */
	public synchronized String executeServiceCall(final String urlStr){
		String str;
		try {
				str = "";
				URL url = new URL(SERVICE_SERVER +  urlStr);
				URLConnection yc = url.openConnection();
				BufferedReader in = new BufferedReader(
				                        new InputStreamReader(
				                        yc.getInputStream()));
				String inputLine;
				try {
					while ((inputLine = in.readLine()) != null) 
					    str = str + inputLine;
				} finally {
					// Closes the reader even when reading throws.
					in.close();
				}

		}catch (MalformedURLException e) {
			e.printStackTrace();
			str = "error";
		} catch (IOException e) {
			e.printStackTrace();
			str = "error";
		}catch(Exception e){
			e.printStackTrace();
			str = "error";
		}	
 
		return str;
		
	}
	
    /**
     * Sizes the array from file.length() and loops because read may return fewer bytes than asked;
     * it stops when the array is full or read returns -1. An early end of stream throws
     * IOException, and an empty file gives an empty array.
     */
    public static byte[] getBytesFromFile(File file) throws IOException {
        InputStream is = new FileInputStream(file);
        try {
 
        // Get the size of the file
        long length = file.length();
 
        // Create the byte array to hold the data
        byte[] bytes = new byte[(int)length];
 
        // Read in the bytes
        int offset = 0;
        int numRead = 0;
        while (offset < bytes.length
               && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {
            offset += numRead;
        }
 
        // Ensure all the bytes have been read in
        if (offset < bytes.length) {
            throw new IOException("Could not completely read file " + file.getName());
        }
 
        // Close the input stream and return bytes
        return bytes;
        } finally {
            is.close();
        }
    }
	
	/**
	 * Decrypts with AES/CBC/PKCS5Padding using the same key and IV as the encrypt methods; the key
	 * and the plaintext both go through the platform default charset. Any failure, such as bad
	 * padding from corrupted input, is printed and null is returned.
	 */
	public String decrypt(byte[] valueToDecrypt) throws IOException{
		
		String key = "YOUR_AES_KEY_16B";
		byte[] kbytes = key.getBytes();
		byte[] iv = new byte[] { 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0 };
		
		try{
			
			IvParameterSpec ivSpec = new IvParameterSpec(iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			SecretKeySpec keySpec = new SecretKeySpec(kbytes, "AES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
			byte[] decrypted = cipher.doFinal(valueToDecrypt);
			return new String(decrypted);
			
		}catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
		
	}
	
    /**
     * Encrypts the UTF-8 bytes of the text with AES/CBC/PKCS5Padding; any failure is printed and
     * null is returned.
     */
    public static String encryptFile ( String file_contents) throws Exception { 

        String key =  "YOUR_AES_KEY_16B";
        String encryptedSingleFileString = null; 

        byte[] kbytes = key.getBytes();

        SecretKeySpec skeySpec = new SecretKeySpec( kbytes, "AES" ); 
        IvParameterSpec ivSpec = new IvParameterSpec( new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 } ); 

        try { 

            Cipher cipher = Cipher.getInstance( "AES/CBC/PKCS5Padding" ); 
            cipher.init( Cipher.ENCRYPT_MODE, skeySpec, ivSpec ); 



             byte[] encryptSingleBytes = cipher.doFinal( file_contents.getBytes("UTF-8")); 

             // ISO-8859-1 keeps one char per cipher byte, so getBytes("ISO-8859-1") gives the bytes back
             encryptedSingleFileString = new String(  encryptSingleBytes, "ISO-8859-1") ; 

        } catch ( Exception e ) { 
            e.printStackTrace(); 
        } 

        return encryptedSingleFileString; 
    } 
    
    /**
     * Same encryption as encryptFile but returns the raw cipher bytes, which can go straight to
     * decrypt; null on failure.
     */
    public static byte[] encryptFileToByteArray ( String file_contents) throws Exception { 

        String key =  "YOUR_AES_KEY_16B";
        byte[] encryptSingleBytes = null; 

        byte[] kbytes = key.getBytes();

        SecretKeySpec skeySpec = new SecretKeySpec( kbytes, "AES" ); 
        IvParameterSpec ivSpec = new IvParameterSpec( new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 } ); 

        try { 

            Cipher cipher = Cipher.getInstance( "AES/CBC/PKCS5Padding" ); 
            cipher.init( Cipher.ENCRYPT_MODE, skeySpec, ivSpec ); 



             encryptSingleBytes = cipher.doFinal( file_contents.getBytes("UTF-8")); 


        } catch ( Exception e ) { 
            e.printStackTrace(); 
        } 

        return encryptSingleBytes; 
    } 	
    
	public static String getApptag() {
		return APPTAG;
	}

	
	
	/**
	 * Maps an azimuth in degrees to eight sectors with bounds at 22, 67, 112 and so on: 100 gives
	 * "E", 22 gives "NE" and 21.9 gives "N". Anything below 22, negatives included, and anything
	 * from 337 up give "N"; NaN fails every test and gives "".
	 */
	public String printDirection(float myAzimuth) {
		if(myAzimuth < 22)
			return "N";
		if(myAzimuth >= 22 && myAzimuth < 67)
			return "NE";
		if(myAzimuth >= 67 && myAzimuth < 112)
			return "E";
		if(myAzimuth >= 112 && myAzimuth < 157)
			return "SE";
		if(myAzimuth >= 157 && myAzimuth < 202)
			return "S";
		if(myAzimuth >= 202 && myAzimuth < 247)
			return "SW";
		if(myAzimuth >= 247 && myAzimuth < 292)
			return "W";
		if(myAzimuth >= 292 && myAzimuth < 337)
			return "NW";
		if(myAzimuth >= 337)
			return "N";
	
		return "";
	}
}
