import com.ssafy.util.Utility;

// The library's example: runs every helper of Utility through its main1
public class UtilityExample {
	public static void main(String[] args) {
		Utility.main1(args);
	}
}
