package unnamed

/**
 * The browser-UI client a combine web view is given (a system or X5 chrome client): file choosing,
 * full-screen video and permission requests of the page.
 */
interface ActivityListener
