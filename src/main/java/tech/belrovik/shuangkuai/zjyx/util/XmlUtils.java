/*
 * Reads XML assets and prepares XML pull parsers. getXmlStreamFromAssets opens a named asset.
 * getXmlStringFromAssets drains that stream into a String and closes it. getXmlParser wraps any
 * stream in a pull parser set to UTF-8. No method here throws: checked exceptions are caught and
 * passed to LogUtils.e, and callers get null, or a parser with no input set.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.content.Context;
import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlUtils {

    /**
     * 实例化xml解析器
     *
     * @param inputStream xml流
     * @return xml解析器
     */
    public static XmlPullParser getXmlParser(InputStream inputStream) {
        // If setInput throws, the exception goes to LogUtils.e and the parser is still returned
        // without its input.
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(inputStream, "utf-8");
        } catch (XmlPullParserException e) {
            LogUtils.e("Exception:%s", e);
        }
        return parser;
    }

    /**
     * 读取assets中的xml流
     *
     * @param context 上下文
     * @param xmlName xml的名字
     * @return 返回一个字符串
     */
    public static String getXmlStringFromAssets(Context context, String xmlName) {

        String result = null;

        InputStream inputStream = null;
        ByteArrayOutputStream arrayOutputStream = null;

        try {
            inputStream = getXmlStreamFromAssets(context, xmlName);
            // 文件不存在或无法打开时已记录日志，直接返回 null
            if (null == inputStream) {
                return null;
            }
            arrayOutputStream = new ByteArrayOutputStream();

            // Copies in 1024-byte chunks until read returns -1; a 2500-byte asset is read as 1024,
            // 1024 and 452 bytes.
            byte[] bytes = new byte[1024];

            int len;
            while (-1 != (len = inputStream.read(bytes))) {
                arrayOutputStream.write(bytes, 0, len);
            }

            // The bytes are decoded with the platform default charset, not the UTF-8 that
            // getXmlParser uses.
            result = new String(arrayOutputStream.toByteArray());

        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException ioException) {
                    LogUtils.e("Exception:%s", ioException);
                }
            }

            if (null != arrayOutputStream) {
                try {
                    arrayOutputStream.close();
                } catch (IOException ioException) {
                    LogUtils.e("Exception:%s", ioException);
                }
            }

        }

        return result;
    }

    /**
     * 获取Assets的Xml文件为流
     *
     * @param context 上下文
     * @param xmlName xml的名称，最好确保这个xml存在
     * @return 对应的xml流
     */
    public static InputStream getXmlStreamFromAssets(Context context, String xmlName) {
        InputStream inputStream = null;
        try {
            // The caller owns the returned stream and must close it. The result is null when open
            // throws, for example for an unknown asset name.
            inputStream = context.getAssets().open(xmlName);
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        }
        return inputStream;
    }

}
