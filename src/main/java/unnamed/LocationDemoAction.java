/*
 * Menu action that starts the demo menu's current harness, so after a reset it runs the newly
 * created one.
 */
package unnamed;

class LocationDemoAction implements MenuAction {
    private final DemoMenu demoMenu;

    LocationDemoAction(DemoMenu demoMenu) {
		super();
		this.demoMenu = demoMenu;
	}

	public void onSelect(BrowseMenu menu, int id) {
		Log.info("locationDemoAction " + menu + " " + id);
		
		DemoHarness dh = DemoMenu.getDemoTask(demoMenu);
		DemoMenu.startDemo(demoMenu, dh);
	}
	
}
