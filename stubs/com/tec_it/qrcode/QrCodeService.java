// Stand-in for the QR code web service at https://qrcode.tec-it.com/API/QRCode, which no machine
// here reaches. Installed in this JVM, it answers that host's requests itself: the query's data
// parameter, drawn as a QR code by ZXing, comes back as a PNG with status 200. Any other https
// host is unknown.
package com.tec_it.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Every https request to HOST is answered in-process with a 300 by 300 PNG that ZXing draws from
 * the data parameter, with status 200. Any other https host throws UnknownHostException, where the
 * JDK's own handler would open a real connection.
 */
public class QrCodeService extends URLStreamHandler implements URLStreamHandlerFactory {
    public static final String HOST = "qrcode.tec-it.com";

    /**
     * A JVM takes one factory, once; a second install keeps the first.
     */
    public static void install() {
        try {
            URL.setURLStreamHandlerFactory(new QrCodeService());
        } catch (Error alreadyInstalled) {
            // the service already answers in this JVM
        }
    }

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        // Only https is taken over, and null leaves http and every other protocol to the JDK's
        // default handlers.
        return "https".equals(protocol) ? this : null;
    }

    @Override
    protected URLConnection openConnection(URL url) throws IOException {
        if (!HOST.equals(url.getHost())) {
            throw new UnknownHostException(url.getHost());
        }
        byte[] png = drawQrCode(dataParameter(url.getQuery()));
        return new HttpURLConnection(url) {
            @Override
            public void connect() {
                connected = true;
            }

            @Override
            public int getResponseCode() {
                return HTTP_OK;
            }

            @Override
            public String getContentType() {
                return "image/png";
            }

            @Override
            public InputStream getInputStream() {
                return new ByteArrayInputStream(png);
            }

            @Override
            public boolean usingProxy() {
                return false;
            }

            @Override
            public void disconnect() {
            }
        };
    }

    /**
     * Parameters end at "&", and "+" is a space.
     */
    public static String dataParameter(String query) {
        for (String parameter : String.valueOf(query).split("&")) {
            if (parameter.startsWith("data=")) {
                return URLDecoder.decode(parameter.substring(5), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    public static byte[] drawQrCode(String data) throws IOException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, 300, 300, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            MatrixToImageWriter.writeToStream(matrix, "PNG", png);
            return png.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }
}
