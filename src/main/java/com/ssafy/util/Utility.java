package com.ssafy.util;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class Utility {
	
	/**
	 * Trả về ngày hiện tại có định dạng mặc định (yyyy.MM.dd)\\ 
	 * @return Ngày hiện tại có định dạng mặc định
	 */
	public static String getCurrentDate() {
		return getCurrentDate("yyyy.MM.dd");
	}
	
	/**
	 * Trả về ngày hiện tại có định dạng được chỉ định\\
	 * @param pattern: Định dạng ngày/ giờ
	 * @return chuỗi ngày hiện tại có định dạng được chỉ định 
	 * 
	 * <PRE>
	 * examples) 	yyyy-MM-dd
	 * 				yy/MM/dd
	 * 				[a] h:mm
	 * 				[a] hh:mm 
	 * </PRE>
	 */
	public static String getCurrentDate(String pattern) {
		// The default locale is Korea, which decides the text for pattern letters such as the
		// AM/PM marker "a".
		return getCurrentDate(pattern, Locale.KOREA);
	}
	
	/**
	 * Trả về ngày hiện tại có định dạng được chỉ định\\
	 * @param pattern: Định dạng ngày/ giờ
	 * @param locale: Ngôn ngữ/ khu vực dùng để định dạng
	 * @return chuỗi ngày hiện tại có định dạng được chỉ định 
	 */
	public static String getCurrentDate(String pattern, Locale locale) {
		// A new SimpleDateFormat is built on every call because the class is not thread-safe. An
		// invalid pattern throws IllegalArgumentException.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
		return sdf.format(new Date());
	}
	
	
	/**
	 * Trả về chuỗi được định dạng theo kiểu int \\
	 * @param number : những gì cần chuyển đổi số
	 * @return Chuỗi được định dạng theo kiểu int \\
	 * <PRE>
	 * 	setp1: 	12345678	Utility.convertNumberString(12345678)	12,345,678
	 * 			0			Utility.convertNumberString(0)			0
	 * </PRE>
	 */
	public static String convertNumberString(long number) {
		// Grouping separators depend on the JVM default locale, e.g. 12345678 gives 12,345,678 in
		// an English locale.
		return NumberFormat.getInstance().format(number);
	}
	
		
	/**
	 * Trả về chuỗi được định dạng theo kiểu double \\
	 * @param number : những gì cần chuyển đổi số
	 * @return Chuỗi được định dạng theo kiểu double 
	 * <PRE>
	 * 	setp1: 	238933,1			Utility.getNumber(238933.1)				238,933.1
	 * 			0.12345				Utility.getNumber(0.12345)				0.123
	 * </PRE>
	 */
	public static String getNumber(double number) {
		// The default NumberFormat keeps at most 3 fraction digits and rounds half-even, so
		// 0.12345 gives 0.123. Grouping follows the JVM default locale.
		return NumberFormat.getInstance().format(number);
	}
	
	/**
	 * Trả về một chuỗi được chuyển đổi thành một ký tự tiền tệ được đặt là mặc định
	 * @param number : những gì cần chuyển đổi số
	 * @return Trả về một chuỗi được định dạng thành một ký tự tiền tệ được đặt là mặc định 
	 */
	public static String convertCurrencyNumberString(long number) {
		// The default currency is the Korean won, which has no fraction digits.
		return convertCurrencyNumberString(number, Locale.KOREA);
	}
	
	/**
	 * Trả về một chuỗi được chuyển đổi thành một ký tự tiền tệ chỉ định (loại, định dạng nhập vào...)
	 * @param number : những gì cần chuyển đổi số
	 * @param locale : ngữ cảnh tiền tệ để chuyển đổi
	 * @return Trả về một chuỗi được chuyển đổi sang loại ký tự tiền tệ được chỉ định 
	 */
	public static String convertCurrencyNumberString(long number, Locale locale) {
		// The symbol, placement and fraction digits all come from the locale's currency.
		NumberFormat nf = NumberFormat.getCurrencyInstance(locale);
		return nf.format(number);
	}
	
	
	/**
	 * Trả về chuỗi mã bảo mật 4 số [0-9] 
	 * @return chuỗi mã bảo mật 4 số [0-9] 
	 * 
	 * s.output	: 5832
	 */
	public static String getSecureCodeNumber() {
		return getSecureCodeNumber(4);
	}
	
	/**
	 * Trả về chuỗi mã bảo mật của chuỗi số có độ dài được chỉ định [0-9] 
	 * @param size: kích thước mã bảo mật
	 * @return chuỗi mã bảo mật có độ dài được chỉ định [0-9]  
	 * <PRE>
	 * 	setp1: 	6 		Utility.getSecureCodeNumber(6)		665221
	 * 			10 		Utility.getSecureCodeNumber(10)		6643387501
	 * </PRE>
	 */
	public static String getSecureCodeNumber(int size) {
		// SecureRandom gives unpredictable digits. Each digit 0-9 is equally likely, and leading
		// zeros are kept because the result is a string.
		Random rand = new SecureRandom();
		StringBuilder value = new StringBuilder();
		// A size of 0 or less skips the loop and returns an empty string.
		for (int i = 0; i < size; i++) {
			value.append(rand.nextInt(10));
		}
		
		return value.toString();
	}
	
	/**
	* Trả về mã bảo mật của chuỗi chữ và số có độ dài được chỉ định [A-Z, 0-9]
	* Trong trường hợp này, 2 ký tự từ đầu chuỗi mã bảo mật là chữ cái (A-Z) và các ký tự khác là số (0-9)
	* Có thể không xuất hiện sự kết hợp của hơn 2 chữ cái như chuỗi được hiển thị trong ví dụ.
	* @param size: kích thước mã bảo mật
	* @return Chuỗi mã bảo mật của chuỗi chữ và số với chiều dài được chỉ định
	* <PRE>
	* 	setp1: 	6 		Utility.getSecureCodeString(6)		OH6656
	* 			15 		Utility.getSecureCodeString(15)		EN5769121687406
	* </PRE>
	*/
	public static String getSecureCodeString(int size) {
		Random rand = new SecureRandom();
		StringBuilder value = new StringBuilder();
		for (int i = 0; i < size; i++) {
			// The first two positions are always letters. For size 2 or less the code is letters
			// only, and size 0 gives an empty string.
			if(i<2) {
				// 65 is 'A' in ASCII, so nextInt(26) covers 'A' through 'Z'.
				value.append((char)(rand.nextInt(26) + 65));
			} else {
				value.append(rand.nextInt(10));
			}
		}
		
		return value.toString();
	}
	
	/**
	* Trả về chuỗi mã bảo mật của chuỗi chữ và số có độ dài được chỉ định
	* @param size: kích thước mã bảo mật
	* @param isUpper: Xác định chữ thường [a-z, 0-9] hoặc chữ in hoa [A-Z, 0-9]
	* @return Chuỗi mã bảo mật của chuỗi chữ và số có độ dài được chỉ định
	* <PRE>
	* 	setp1: 	6 		Utility.getSecureCodeString(6, true)	QS3406
	* 			10 		Utility.getSecureCodeString(10, true)	AB62556806
	* 			8 		Utility.getSecureCodeString(8, false)	io78b34w
	* 			16 		Utility.getSecureCodeString(16, false)	t6mgv01gnuk6afdu
	* </PRE>
	*/
	public static String getSecureCodeString(int size, boolean isUpper) {
		Random rand = new SecureRandom();
		StringBuilder value = new StringBuilder();
		for (int i = 0; i < size; i++) {
			// Each position is a coin flip between a letter and a digit, so a given letter has
			// chance 1/52 and a given digit 1/20. Letters and digits are not equally likely.
			if(rand.nextBoolean()) {
				if(isUpper) {
					value.append((char)(rand.nextInt(26) + 65));
				} else {
					// 97 is 'a' in ASCII, giving 'a' through 'z'.
					value.append((char)(rand.nextInt(26) + 97));
				}
				
			} else {
				value.append(rand.nextInt(10));
			}
		}
		
		return value.toString();
	}
	
	/**
	 * Trả về chuỗi thông tin mới được chuyển đổi sang chế độ bảo mật
	 * Mặc định, hai ký tự từ đầu chuỗi được duy trì và các ký tự còn lại được thay bằng *.
	 * @param info: chuỗi thông tin rò rỉ (tên, câu lệnh,.. ..)
	 * @return new secure information string
	 * <PRE>
	 * 	setp1: 		홍길동, 삼성전자, bluesky-password, ...
	 * 	output1: 	홍길*, 삼성**, bl**************, ...
	 * </PRE>
	 */
	public static String convertSecureString(String info) {
		return convertSecureString(info, 2);
	}
	
	/**
	 * Chuyển đổi thông tin của chuỗi sang thông tin bảo mật \\
	 * - Duy trì length ký tự đầu tiên, các ký tự còn lại được thay bằng * \\
	 * @param info: chuỗi thông tin rò rỉ (tên, câu lệnh,.. ..)
	 * @param length: Lưu số ký tự
	 * @return Chuyển đổi thông tin của chuỗi sang new secure information string
	 * <PRE>
	 * 	setp1: 	홍길동, 2
	 * 			삼성전자, 2
	 * 			bluesky-password, 4
	 * 			bluesky-password, 0 
	 * 	output1: 	홍길*
	 * 			삼성**
	 * 			blue************
	 * 			****************
	 * </PRE>
	 */
	public static String convertSecureString(String info, int length) {
		// length must lie between 0 and info.length(), or substring throws
		// StringIndexOutOfBoundsException. The output always keeps the input length, e.g.
		// ("bluesky-password", 4) gives "blue" plus 12 stars.
		StringBuilder temp = new StringBuilder(info.substring(0,length));
		for(int i=length; i<info.length(); i++){
			temp.append("*");	
		}

		return temp.toString();
	}

	/**
	 * Trả lại số điện thoại đã được chuyển sang bảo mật
	 * Chỉ lưu 4 chữ số cuối cùng, các ký tự còn lại được thay bằng * \\
	 * Ngay cả khách hàng không nhập số khu vực (xxx, xx) vẫn lưu 4 số cuối cùng.
	 * @param phone: số điện thoại
	 * @return điện thoại số với new secure history
	 * <PRE>
	 * 	setp1: 		01012341000
	 * 				010-1234-2000
	 * 				062-123-3000
	 * 				021234000
	 * 	output1: 	*******1000
	 * 				*********2000
	 * 				********3000
	 * 				*****4000
	 * </PRE>
	 */
	public static String convertSecureStringPhone(String phone) {
		// phone needs at least 4 characters or substring throws. Hyphens count as masked
		// characters, so "010-1234-2000" (13 chars) becomes 9 stars plus "2000".
		String temp = phone.substring(phone.length()-4);
		StringBuilder sb = new StringBuilder();
		for(int i=0; i<phone.length()-4; i++){
			sb.append("*");	
		}
		sb.append(temp);

		return sb.toString();  
	}
	
	/**
	 * Trả về tên đã được chuyển sang chế độ bảo mật
	 * Lưu bắt đầu và kết thúc trong bảo mật
	 * @param name: Người nhập
	 * @return Tên với new secure history
	 * <PRE>
	 * 	setp1: 		홍길동
	 * 				남궁옥분
	 * 				삼성전자
	 * 				네이버
	 * 	output1: 	홍*동
	 * 				남**분
	 * 				삼**자
	 * 				네*버
	 * </PRE>
	 */
	public static String convertSecureStringName(String name) {
		// name must be non-empty or substring throws. A one-character name is returned as it is,
		// and a two-character name keeps both characters and gets no stars.
		StringBuilder sb = new StringBuilder(name.substring(0,1));
		// Only the characters between the first and the last are masked, e.g. 4 characters give 2
		// stars.
		for(int i=1; i<name.length()-1; i++){
			sb.append("*");	
		}
		sb.append(name.substring(Math.max(1, name.length()-1)));

		return sb.toString();
	}
	
	/**
	 * Đọc lại chuỗi đã bị giải mã sai theo ISO-8859-1 thành chuỗi UTF-8
	 * @param message : Thông tin tin nhắn
	 * @return Chuỗi sau khi chuyển đổi sang UTF-8
	 * <PRE><code>
	 * public class HelloServlet extends HttpServlet {
	 * 		public void service(HttpServletRequest request, HttpServletResponse response) 
	 * 		throws ServletException, IOException {
	 * 			String title = "の加入センター";
	 * 			title = Utility.toKorEncoding(title);
	 * 			PrintWriter out = response.getWriter();
	 * 			out.println("<html><body>");
	 * 			out.println("<h1> 동적으록 생성한 html 입니다.</h1>");
	 * 			out.println("<h1>" + title + " </h1>");
	 * 			out.println("</body></html>");
	 * 			out.close();
	 * 		}
	 * }
	 * </code></PRE>
	 */
	public static String toKorEncoding(String message) {
		try {
			// Each char is turned back into its original byte with ISO-8859-1, then the bytes are
			// decoded as UTF-8. This only restores text that was wrongly decoded as ISO-8859-1.
			// Characters above U+00FF become '?' first.
			message = new String(message.getBytes("8859_1"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// On failure the message is returned unchanged.
			System.out.println(e.getMessage());
		}
		
		return message;
	}
	
	
	// 각 함수 테스트를 위한 main 함수
	public static void main1(String[] args) {
		
		System.out.println("--- \ub0a0\uc9dc \ubc0f \uc2dc\uac04 ---");
		System.out.println(Utility.getCurrentDate());
		System.out.println(Utility.getCurrentDate("yyyy-MM-dd"));
		System.out.println(Utility.getCurrentDate("[a] hh:mm"));
		System.out.println(Utility.getCurrentDate("[a] hh:mm", Locale.US));
		System.out.println(Utility.getCurrentDate("[a] hh:mm", Locale.JAPAN));
		
		System.out.println("--- \uc22b\uc790 \ubc0f \ud1b5\ud654 ---");
		int no = 1234567;
		System.out.println(Utility.convertNumberString(no));
		System.out.println(Utility.convertCurrencyNumberString(no));
		System.out.println(Utility.convertCurrencyNumberString(no, Locale.US));
		System.out.println(Utility.convertCurrencyNumberString(no, Locale.JAPAN));
		
		System.out.println("--- \ub79c\ub364 \ubcf4\uc548\ubb38\uc790 ---");
		System.out.println(Utility.getSecureCodeNumber());
		System.out.println(Utility.getSecureCodeNumber(6));
		System.out.println(Utility.getSecureCodeNumber(8));
		System.out.println(Utility.getSecureCodeString(6));
		System.out.println(Utility.getSecureCodeString(6, true));
		System.out.println(getSecureCodeString(8, true));
		System.out.println(getSecureCodeString(8, false));
		
		System.out.println("--- \ubcf4\uc548\ubb38\uc790 \ubcc0\ud658 ---");
		System.out.println(Utility.convertSecureString("\ud64d\uae38\ub3d9"));
		System.out.println(Utility.convertSecureString("\uc0bc\uc131\uc804\uc790"));
		System.out.println(Utility.convertSecureString("bluesky-password"));
		System.out.println(Utility.convertSecureString("bluesky-password", 4));
		
		System.out.println(Utility.convertSecureStringPhone("01012341000"));
		System.out.println(Utility.convertSecureStringPhone("010-1234-2000"));
		System.out.println(Utility.convertSecureStringPhone("062-123-3000"));
		System.out.println(Utility.convertSecureStringPhone("021234000"));
		
		System.out.println(Utility.convertSecureStringName("\ud64d\uae38\ub3d9"));
		System.out.println(Utility.convertSecureStringName("\ub0a8\uad81\uc625\ubd84"));
		System.out.println(Utility.convertSecureStringName("\uc0bc\uc131\uc804\uc790"));
		System.out.println(Utility.convertSecureStringName("\ub124\uc774\ubc84"));
	}
}
