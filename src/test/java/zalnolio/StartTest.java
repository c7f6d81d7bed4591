package zalnolio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {

	@Test
	public void logoGivesWayToTheSoundPrompt() {
		BaseCanvas canvas = Host.start();
		assertEquals(Constants.STATE_LOGO, canvas.mState);
		Host.until(() -> canvas.mState == Constants.STATE_SOUND_ONOFF);
		assertEquals("Enable Sound", canvas.m_pDataForm.title);
	}
}
