/*
 * Decodes a compressed geometry string into a JSONArray of {"x","y"} points. The string is a run
 * of tokens, each a '+' or '-' followed by base-32 digits 0-9 and a-v; the first token is a scale
 * divisor and the rest are X, Y pairs of differences. extractInt reads one token and moves the
 * static cursor nIndex past it, and the decoding loop depends on that cursor, so tokens are read
 * strictly in order.
 */
package com.gallelix.igonyp.map;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DecompressGeometry {

    /**
     * Start of the next unread token; extractInt moves it only after reading a non-empty token.
     */
    private static int nIndex = 0; //global index of "compresedGeometry" string

    /**
     * Recieves the compressGeometry string coming from a geomentry JSONObject
     * @param compresedGeometry
     * @return an JSONArray of points creating the polyline
     */
    protected static JSONArray extractPointsFromCompressedGeometry(String compresedGeometry) {
        JSONArray jsonResult = new JSONArray();

        //Reinitialize
        nIndex = 0;
        int nLastDiffX = 0, nLastDiffY = 0;
        double dMultBy = extractInt(compresedGeometry, nIndex);
        int nLength = compresedGeometry.length();

        // Each pass reads one X and one Y token; the loop ends when the cursor lands exactly on
        // the string's end.
        while (nIndex != nLength) {
            int nDiffX = extractInt(compresedGeometry, nIndex);
            int nDiffY = extractInt(compresedGeometry, nIndex);
            // The sums are absolute coordinates in scaled units: "+a+1+2+1+0" gives scale 10, then
            // points (0.1, 0.2) and (0.2, 0.2).
            int nX = nDiffX + nLastDiffX;
            int nY = nDiffY + nLastDiffY;
            double dX = nX / dMultBy;
            double dY = nY / dMultBy;
            JSONObject jsonPoint = new JSONObject();
            try {
                jsonPoint.put("x", dX);
                jsonPoint.put("y", dY);
                jsonResult.put(jsonPoint);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            nLastDiffX = nX;
            nLastDiffY = nY;
        }

        return jsonResult;
    }

    /**
     * Keeps the sign at vnStartPos, because the stop test skips the start position, then collects
     * characters up to the next sign or the end.
     */
    private static int extractInt(String vstrSrc, int vnStartPos) {
        boolean bStop = false;
        StringBuilder sbResult = new StringBuilder();
        int nCurrentPos = vnStartPos;
        while (!bStop) {
            char cCurrent = vstrSrc.charAt(nCurrentPos);
            if ((cCurrent == '+' || cCurrent == '-') && (nCurrentPos != vnStartPos))
                bStop = true;
            else {
                sbResult.append(cCurrent);
                nCurrentPos++;
                if (nCurrentPos == vstrSrc.length())
                    bStop = true;
            }
        }
        // Integer.MIN_VALUE comes back, with nIndex unmoved, only when nothing was collected.
        int nResult = Integer.MIN_VALUE;
        if (sbResult.length() != 0) {
            nResult = fromStringToInteger(sbResult.toString());
            nIndex = nCurrentPos;
        }
        return nResult;
    }

    /**
     * Character 0 is the sign; each later digit shifts the total left five bits. Example: "-1a"
     * gives 1, then (1 << 5) + 10 = 42, so -42. A character outside 0-9 and a-v is logged and
     * skipped.
     */
    private static int fromStringToInteger(String vstrValue) {
        int nResult = 0;
        for (int i = 1; i < vstrValue.length(); i++) {
            char cCurrent = vstrValue.charAt(i);
            if (cCurrent >= '0' && cCurrent <= '9')
                nResult = (nResult << 5) + cCurrent - '0';
            else if (cCurrent >= 'a' && cCurrent <= 'v')
                nResult = (nResult << 5) + cCurrent - 'a' + 10;
            else
                Log.w("Geometry", "Out of Range");
        } // end_for
        // Testear el numero es correcto
        if (vstrValue.charAt(0) == '-')
            nResult = -nResult;
        else if (vstrValue.charAt(0) != '+')
            Log.w("Geometry", "Out of Range");
        return nResult;
    }

}
