package meta.mhelper;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 文本工具类。
public class StringHelper
{
    /**
     * 安全去除字符串开头的指定字符串。
     *
     * <p>
     * 不抛出异常的情况下去除字符串开头的指定字符串。
     * </p>
     *
     * @param src     原字符串。
     * @param trimStr 要去除的字符串。
     * @return 成功返回去除后的字符串，失败返回原字符串。
     */
    public static String trimStart( String src, String trimStr )
    {
        // 参数检查。
        if ( trimStr == null || trimStr.isEmpty() )
            return src;
        // Runs only after the trimStr check, so a null src with an empty trimStr also comes back
        // unchanged as null.
        if ( src == null )
            return src;

        // 循环去除字符串内的指定字符串。
        int flag = 0, len = src.length(), tsLen = trimStr.length();
        // The length check keeps substring in bounds. Repeated prefixes are all removed, e.g. src
        // "ababx" with trimStr "ab" gives "x".
        while ( len >= flag + tsLen && trimStr.equals( src.substring( flag, flag + tsLen ) ) )
        {
            // Steps by whole trimStr lengths, so overlapping matches are not considered.
            flag += tsLen;
        }

        // 如果未经过去除则返回原字符串。
        if ( flag == 0 ) return src;

        // 返回去除指定字符串的文本。
        return src.substring( flag );
    }

    /**
     * 安全去除字符串结尾的指定字符串。
     *
     * <p>
     * 不抛出异常的情况下去除字符串结尾的指定字符串。
     * </p>
     *
     * @param src     原字符串。
     * @param trimStr 要去除的字符串。
     * @return 成功返回去除后的字符串，失败返回原字符串。
     */
    public static String trimEnd( String src, String trimStr )
    {
        // 参数检查。
        if ( trimStr == null || trimStr.isEmpty() )
            return src;
        // A null src is returned as is, after the trimStr check.
        if ( src == null )
            return src;

        // 循环去除字符串内的指定字符串。
        int flag = src.length() - trimStr.length(), tsLen = trimStr.length();
        // flag starts at the last possible match. If trimStr is longer than src, flag is negative,
        // the loop is skipped and src is returned. For "xabab" with "ab": flag 3 matches, then
        // flag 1 matches, then -1 stops, giving "x".
        while ( flag >= 0 && trimStr.equals( src.substring( flag, flag + tsLen ) ) )
        {
            flag -= tsLen;
        }

        // 如果未经过去除则返回原字符串。
        if ( flag + tsLen == src.length() ) return src;

        // 返回去除指定字符串的文本。
        return src.substring( 0, flag + tsLen );
    }

    /**
     * 安全获取 URL 内的查询字符串。
     *
     * <p>
     * 不抛出异常的情况下获取 URL 内的查询字符串。
     * </p>
     *
     * @param url URL 地址，可以使用HTML表单（form）内的提交参数字符串。
     * @return 成功返回查询字符串参数及对应的值的字典，失败返回空字典。
     */
    public static HashMap<String, String> urlGetQuery( String url )
    {
        HashMap<String, String> ret = new HashMap<>();
        if ( url == null )
            return ret;

        // Keys must be word characters, and a key without "=" is skipped. Values are trimmed but
        // not decoded, and a trailing "#..." stays in the last value.
        Pattern pattern = Pattern.compile( "[?&]\\s*\\w+\\s*=[^&]*" );
        Matcher matcher = pattern.matcher( url );
        while ( matcher.find() )
        {
            String match = matcher.group();
            int index = match.indexOf( "=" );
            // Index 1 skips the leading '?' or '&' separator.
            String key = match.substring( 1, index ).trim();
            index++;
            String value = match.substring( index ).trim();
            // The first occurrence of a repeated key wins.
            if ( !ret.containsKey( key ) )
                ret.put( key, value );
        }

        return ret;
    }

    /**
     * 安全获取 URL 内查询字符串的值。
     *
     * <p>
     * 不抛出异常的情况下获取 URL 内查询字符串的值。
     * </p>
     *
     * @param url URL 地址。
     * @param key 查询字符串的键名。
     * @return 成功返回值，失败返回空值。
     */
    public static String urlGetValue( String url, String key )
    {
        // 基础参数检查。
        if ( url == null || key == null || key.trim().isEmpty() )
            return null;

        // key is matched literally. Only the first match is used, and "?k="
        // yields an empty string, not null.
        Pattern pattern = Pattern.compile( "[?&]\\s*" + Pattern.quote( key.trim() ) + "\\s*=[^&]*" );
        Matcher matcher = pattern.matcher( url );
        if ( matcher.find() )
        {
            String match = matcher.group();
            int index = match.indexOf( "=" );
            index++;
            return match.substring( index ).trim();
        }

        // 匹配失败时直接返回空值。
        return null;
    }

    /**
     * 安全设置 URL 内查询字符串的值。
     *
     * <p>
     * 不抛出异常的情况下设置 URL 内查询字符串的值。
     * </p>
     *
     * @param url    URL 地址。
     * @param key    查询字符串的键名。
     * @param newVal 查询字符串的新值。
     * @return 成功返回修改后的 URL，失败返回原 URL。
     */
    public static String urlSetValue( String url, String key, String newVal )
    {
        // 基础参数检查。
        if ( url == null || key == null || key.trim().isEmpty() )
            return url;
        // A null value becomes an empty one, so the result carries "key=".
        if ( newVal == null )
            newVal = "";

        // 去空白。
        key = key.trim();

        // 查询匹配。
        Pattern pattern = Pattern.compile( "[?&]\\s*" + Pattern.quote( key ) + "\\s*=[^&]*" );
        Matcher matcher = pattern.matcher( url );

        // 匹配成功时替换查询值。
        if ( matcher.find() )
        {
            String match = matcher.group();
            // Keeps the original '?' or '&' separator and drops whitespace around the key.
            // String.replace swaps every identical copy of the matched text.
            return url.replace( match,
                    String.format( "%s%s=%s", match.substring( 0, 1 ), key, newVal ) );
        }

        // 不存在时，自动添加查询值。
        return String.format( "%s%s%s=%s",
                url,
                url.indexOf( '?' ) >= 0 ? "&" : "?",
                key,
                newVal );
    }

    /**
     * 安全移除 URL 内参数名称。
     *
     * <p>
     * 不抛出异常的情况下移除 URL 内的指定参数名称。
     * </p>
     *
     * @param url   URL 地址。
     * @param param 要移除的参数名称。
     * @return 成功返回修改后的 URL，失败返回原 URL。
     */
    public static String urlRemoveName( String url, String param )
    {
        // 基础参数检查。
        if ( url == null || url.isEmpty() || param == null || param.trim().isEmpty() )
            return url;

        // 定位查询字符串起始位置。
        int index = url.indexOf( '?' );
        // Without a '?' there is no query to edit.
        if ( index < 0 ) return url;

        // query keeps its leading '?' so that a match on the first parameter, which begins with
        // '?', can be removed.
        String query = url.substring( index );

        // 去除空白。
        param = param.trim();

        // 查询匹配。
        Pattern pattern = Pattern.compile( "[?&]\\s*" + Pattern.quote( param ) + "\\s*=[^&]*" );
        Matcher matcher = pattern.matcher( url );

        // 逐个处理所有匹配项。
        while ( matcher.find() )
        {
            String match = matcher.group();

            // 匹配成功时移除匹配的内容。
            query = query.replace( match, "" );
        }

        // 移除指定参数后，返回修改后的 URL。
        return url.substring( 0, index ) +
                ( query.length() != 0 ? '?' + query.substring( 1 ) : "" );
    }

    /**
     * Edits a form body that has no leading '?'. Only a field preceded by '&' is matched and
     * replaced. Otherwise key=newVal is appended, with '&' only when form is non-empty. A null
     * form is treated as empty.
     */
    public static String formSetValue( String form, String key, String newVal )
    {
        // 基础参数检查。
        if ( form == null )
            form = "";
        if ( key == null || key.trim().isEmpty() )
            return form;
        if ( newVal == null )
            newVal = "";

        // 去空白。
        key = key.trim();

        // 查询匹配。
        Pattern pattern = Pattern.compile( "[&]\\s*" + Pattern.quote( key ) + "\\s*=[^&]*" );
        Matcher matcher = pattern.matcher( form );

        // 匹配成功时替换查询值。
        if ( matcher.find() )
        {
            String match = matcher.group();
            return form.replace( match,
                    String.format( "%s%s=%s", match.substring( 0, 1 ), key, newVal ) );
        }

        // 不存在时，自动添加查询值。
        return String.format( "%s%s%s=%s",
                form,
                TextUtils.isEmpty( form ) ? "" : "&",
                key,
                newVal );
    }

    // 快速获取 URL 中的 path 部分。
    public static String urlGetPath( String url )
    {
        // 基础参数检查。
        if ( url == null || url.isEmpty() )
            return url;

        // 获取查询字符串的起始位。
        int index = url.indexOf( '?' );

        // 无效位置直接返回 URL 整串。
        if ( index < 0 )
            return url;

        // 返回查询字符串起始点之前的子串。
        return url.substring( 0, index );
    }

    /**
     * 快速获取文本开头。<br /><br />
     * *此函数不会严格检查参数，请勿用于需要严格参数检查的情况*。
     * @param str 预期的完整的文本。
     * @param len 预期文本的长度。
     * @return 截取成功的文本子串，截取失败将返回原文本。
     */
    public static String getStart( String str, int len )
    {
        // 基础参数检查。
        if ( str == null ||
                str.isEmpty() ||
                len >= str.length() )
            return str;

        // 返回开头子串。
        return str.substring( 0, Math.min( len, str.length() ) );
    }

    // 判断是否是空文本或空值。
    public static boolean isNullOrEnpty( String str )
    {
        return str == null || str.isEmpty();
    }

    // 快速重设空值或空文本。
    public static String nullOrEnptyReset( String src, String to )
    {
        return nullOrEnptyReset( src, to, null );
    }

    /**
     * format is applied only to a non-empty src, and `to` is returned unformatted. For example "a"
     * with "(%s)" gives "(a)".
     */
    public static String nullOrEnptyReset( String src, String to, String format )
    {
        if ( src == null || src.isEmpty() )
            return to;

        if ( format != null && !format.isEmpty() )
        {
            src = String.format( format, src );
        }

        return src;
    }

    /**
     * Shifts a found index by gotoff and the -1 not-found result by lostoff. For example "abc",
     * "c", 1, 0 gives 3, and a miss with lostoff 1 gives 0. Null input returns -1 with no offset.
     */
    public static int indexOfReset( String src, String key, int gotoff, int lostoff )
    {
        if ( src == null || key == null )
        {
            return -1;
        }

        int off = src.indexOf( key );
        return off < 0 ? off + lostoff : off + gotoff;
    }
}
