/*
 * Drives a Selenium WebDriver through ChlAction steps, storing each step's result on the action
 * and printing it with the caller's token. The browser opens on the first execute and quits after
 * every run unless the executor is live; then the same driver, and so the same page, carries into
 * the next execute. setRootRegexMap must come before any click or type, because find reads it.
 */
package chl.executor.service;

import chl.core.action.ChlAction;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;

import java.util.List;
import java.util.Map;

public class ExecutorServiceBase implements ExecutorService
{
    protected ExecutorContext context;
    //A live executor keeps its browser open after a run
    protected boolean live;
    /**
     * Named regexes; find reads only the xpath key.
     */
    protected Map<String,String> rootRegexMap;
    protected WebDriver driver;

    public ExecutorServiceBase(ExecutorContext context, boolean live)
    {
        this.context = context;
        this.live = live;
    }

    public ExecutorContext getContext()
    {
        return context;
    }

    public void setRootRegexMap(Map<String,String> rootRegexMap)
    {
        this.rootRegexMap = rootRegexMap;
    }

    //Runs the actions up to the first that fails; a failing action throws nothing
    @Override
    public void execute(List<ChlAction> actions, String token)
    {
        // Null before the first run and after a non-live run has quit the browser.
        if (driver == null)
            driver = openBrowser();

        for (ChlAction action : actions)
        {
            action.setResult(run(action));
            System.out.println(token + ": " + action);

            // Stopping here leaves the results of later actions null, giving for example [ok,
            // Unknown command: jump, null].
            if (!action.getResult().equals("ok"))
                break;
        }

        if (!live)
        {
            driver.quit();
            driver = null;
        }
    }

    protected WebDriver openBrowser()
    {
        switch (context.getBrowserString())
        {
            case "chrome": return new ChromeDriver();
            // The true argument turns on JavaScript in HtmlUnit.
            case "htmlunit": return new HtmlUnitDriver(true);
            default: throw new IllegalArgumentException("Unknown browser: " + context.getBrowserString());
        }
    }

    //Returns "ok", or why the action failed
    protected String run(ChlAction action)
    {
        List<String> args = action.getArgs();

        // A missing argument throws IndexOutOfBoundsException, which the catch below turns into a
        // failure message.
        try
        {
            switch (action.getCommand())
            {
                case "open": driver.get(args.get(0)); break;
                case "click": find(args.get(0)).click(); break;
                case "type": find(args.get(0)).sendKeys(args.get(1)); break;
                case "verify":
                    // Matches against the visible text of the whole body, so the text may appear
                    // anywhere on the page.
                    if (!driver.findElement(By.tagName("body")).getText().contains(args.get(0)))
                        return "Text not found: " + args.get(0);
                    break;
                default: return "Unknown command: " + action.getCommand();
            }
            return "ok";
        }
        catch (RuntimeException e)
        {
            // valueOf turns a null message into the text "null", which still differs from "ok", so
            // the equals check in execute cannot hit a null result.
            return String.valueOf(e.getMessage());
        }
    }

    //A target that matches the whole root regex keyed xpath is an XPath, any other a CSS selector
    protected WebElement find(String target)
    {
        String xpath = rootRegexMap.get("xpath");
        return driver.findElement(xpath != null && target.matches(xpath) ? By.xpath(target) : By.cssSelector(target));
    }
}
