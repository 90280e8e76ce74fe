/*
 * String tags for the type of a live message or material item.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

public interface ContentType {
    String TEXT = "text";
    String VOICE = "voice";
    String IMAGE = "image";
    String VIDEO = "video";
    String FILE = "file";
}
