/*
 * Builds a nested demo menu and runs the chosen DemoHarness on a new thread. The location action
 * starts the current demoTask, and the reset action replaces it with a fresh harness through
 * static package-level accessors.
 */
package unnamed;

import com.belravan.wifidemo.WiFiDemo;

public class DemoMenu {
	private MenuAction locationAction = new LocationDemoAction(this);
	public MenuAction resetAction = new ResetDemoAction(this);

	public BrowseMenu mainMenu;
	private WiFiDemo wifiDemo;
	BrowseMenu standbyMenu;
	BrowseMenu reserveMenu;

	private DemoHarness demoTask;
	private DemoHarness runningTask;

	public DemoMenu(WiFiDemo d) {
		wifiDemo = d;
		createDemoTask();

		standbyMenu = new BrowseMenu();
		reserveMenu = new BrowseMenu();

		BrowseMenu locationMenu = new BrowseMenu();
		locationMenu.addAction("Get my location", locationAction);

		BrowseMenu demoMenu = new BrowseMenu();
		demoMenu.addSubmenu("Location demo", locationMenu);
		
		mainMenu = new BrowseMenu();
		mainMenu.addItem("Select a demo to run", null, null, resetAction, demoMenu);
	}

	private void createDemoTask() {
		// Replaces the stored harness, so the next location selection starts this new instance.
		demoTask = new DemoHarness(1, wifiDemo, false);
	}
	
	private void startDemo(DemoHarness task) {
		runningTask = task;
		wifiDemo.hideMenu();
		runningTask.setVisible(true);
		// Runs the harness on a separate thread so the menu callback returns without waiting for
		// the demo to finish.
		new Thread(runningTask).start();

	}

	// Accessors used by the menu action classes
	static DemoHarness getDemoTask(DemoMenu menu) {
		return menu.demoTask;
	}

	static void startDemo(DemoMenu menu, DemoHarness task) {
		menu.startDemo(task);
	}

	static void reset(DemoMenu menu) {
		menu.createDemoTask();
	}

}
