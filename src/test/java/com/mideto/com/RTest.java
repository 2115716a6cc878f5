/*
 * Runs aapt to regenerate R.java under target, then checks that every field of each nested R class
 * except styleable appears there with its value.
 */
package com.mideto.com;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptGivesEveryIdThatRHolds() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target").inheritIO().start();
        // A nonzero exit means aapt failed, so target/R.java may be missing or stale.
        assertEquals(0, aapt.waitFor());
        String given = Files.readString(Path.of("target/R.java"));
        for (Class<?> type : R.class.getClasses()) {
            if (type == R.styleable.class) continue;
            for (Field field : type.getFields()) {
                // toHexString gives lowercase hex without padding, so the value 0x7f010000 yields
                // "name=0x7f010000;".
                String line = field.getName() + "=0x" + Integer.toHexString(field.getInt(null)) + ";";
                assertTrue(line, given.contains(line));
            }
        }
    }
}
