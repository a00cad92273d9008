/*
 * Keeps app-wide settings in static fields: five switch values that persist to a small file as one
 * integer per line, a timing value, and display strings filled in elsewhere. load reads the
 * switches back and save writes them, both through the given FileIO.
 */
package com.solladex.liedetector;

import com.solladex.liedetector.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {

    public static final String FILE_NAME = ".soft_lie_detector";
    public static int millisec = 300;
    public static int [] switches = {0, 0, 0, 0, 0};
    public static String truth;
    public static String lie;
    public static String scanning;
    public static String tryAgain;
    public static String rateQuestion;
    public static String yes;
    public static String no;
    public static String later;

    public Settings() {}

    public static void load (FileIO files) {
        BufferedReader in = null;

        try {
            in = new BufferedReader(new InputStreamReader(
                    files.readFile(FILE_NAME)));

            // Each line fills the next switch in order; a missing line makes readLine return null
            // and parseInt throw, so a short or malformed file stops here with earlier switches
            // updated and later ones keeping their prior values.
            for (int i = 0; i < switches.length; i++) {
                switches[i] = Integer.parseInt(in.readLine());
            }

        } catch (IOException e) {
        } catch (NumberFormatException e) {
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
            }
        }
    }

    public static void save(FileIO files) {
        BufferedWriter out = null;

        try {
            out = new BufferedWriter(new OutputStreamWriter(
                    files.writeFile(FILE_NAME)));

            for (int i = 0; i < switches.length; i++) {
                out.write(Integer.toString(switches[i]));
                out.write("\n");
            }

        } catch (IOException e) {
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
        }
    }
}
