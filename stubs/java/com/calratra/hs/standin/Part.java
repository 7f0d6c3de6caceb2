package com.calratra.hs.standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One part of a multipart/form-data body: a text field, or a file when it has a file name. */
class Part {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    String name;
    String fileName;
    byte[] bytes;

    /** Parts between the boundaries; parts without headers (two boundaries in a row) are skipped. */
    static List<Part> split(byte[] body, String boundary) {
        byte[] marker = boundary.getBytes(StandardCharsets.UTF_8);
        List<Part> parts = new ArrayList<>();
        int start = indexOf(body, marker, 0);
        while (start >= 0) {
            int from = start + marker.length;
            int next = indexOf(body, marker, from);
            if (next < 0) {
                break;
            }
            // Each part runs from after "--boundary\r\n" to before "\r\n--boundary".
            byte[] segment = Arrays.copyOfRange(body, from + 2, Math.max(from + 2, next - 2));
            int headerEnd = indexOf(segment, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), 0);
            if (headerEnd >= 0) {
                String headers = new String(segment, 0, headerEnd, StandardCharsets.UTF_8);
                Part part = new Part();
                Matcher fileName = FILE_NAME.matcher(headers);
                part.fileName = fileName.find() ? fileName.group(1) : null;
                Matcher name = NAME.matcher(headers.replaceAll("filename=\"[^\"]*\"", ""));
                part.name = name.find() ? name.group(1) : null;
                part.bytes = Arrays.copyOfRange(segment, headerEnd + 4, segment.length);
                parts.add(part);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
