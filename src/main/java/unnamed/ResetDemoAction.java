/*
 * Menu action that makes the demo menu create a fresh harness for the next run.
 */
package unnamed;

class ResetDemoAction implements MenuAction {
	private final DemoMenu demoMenu;

	ResetDemoAction(DemoMenu demoMenu) {
		super();
		this.demoMenu = demoMenu;
	}

	public void onSelect(BrowseMenu menu, int id) {
		DemoMenu.reset(demoMenu);
	}
	
}
