/*
 * Holds activity-shared LiveData: sixteen UserSession holders and sixteen String holders, all
 * seeded in the constructor from one new UserSession. Each update method pairs one String holder
 * with one session holder. It refreshes the String holder with the new session's agent code, then
 * stores the session as currentItem and sets it on its session holder, which notifies observers
 * even when the session is unchanged. HomeMenuFragment observes sideData, which only updateSideE
 * writes. setValue must be called on the main thread, so every update method must be too.
 */
package app.menu;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.quasarix.otoreport.library.UserSession;

public class MenuViewModel extends ViewModel {

    /**
     * Session holders; after construction each is written by exactly one update method, for
     * example mainData by updateMain and sideData by updateSideE.
     */
    private  MutableLiveData<UserSession> mainData=new  MutableLiveData<>();
    private  MutableLiveData<UserSession> sideData=new  MutableLiveData<>();
    private  MutableLiveData<UserSession> shortcutData=new  MutableLiveData<>();
    private  MutableLiveData<UserSession> menuData=new  MutableLiveData<>();
    private  MutableLiveData<UserSession> balanceData=new  MutableLiveData<>();
    private  MutableLiveData<UserSession> profileData=new  MutableLiveData<>();
    private  MutableLiveData<UserSession> cardData=new  MutableLiveData<>();
    private  MutableLiveData<UserSession> slotData=new  MutableLiveData<>();
    private  MutableLiveData<UserSession> ticketData=new  MutableLiveData<>();
    private  MutableLiveData<UserSession> orderData=new  MutableLiveData<>();
    private  MutableLiveData<UserSession>  historyData=new  MutableLiveData<>();
    private  MutableLiveData<UserSession>  reportData=new  MutableLiveData<>();
    private  MutableLiveData<UserSession>  pointData=new  MutableLiveData<>();
    private  MutableLiveData<UserSession>  voucherData=new  MutableLiveData<>();
    private  MutableLiveData<UserSession>  couponData=new  MutableLiveData<>();
    private  MutableLiveData<UserSession>  levelData=new  MutableLiveData<>();
    /**
     * Agent-code holders, one for each update method: selectedItem with updateMain,
     * levelUpdateData with updateLevel, and the side and slot holders with the method of the same
     * letter.
     */
    private  MutableLiveData<String> selectedItem = new  MutableLiveData<>();
    private  MutableLiveData<String> sideEData=new  MutableLiveData<>();
    private  MutableLiveData<String> sideFData=new  MutableLiveData<>();
    private  MutableLiveData<String> sideGData=new  MutableLiveData<>();
    private  MutableLiveData<String> sideHData=new  MutableLiveData<>();
    private  MutableLiveData<String> sideIData=new  MutableLiveData<>();
    private  MutableLiveData<String> sideJData=new  MutableLiveData<>();
    private  MutableLiveData<String> sideKData=new  MutableLiveData<>();
    private  MutableLiveData<String> sideLData=new  MutableLiveData<>();
    private  MutableLiveData<String>  slotCData=new  MutableLiveData<>();
    private  MutableLiveData<String>  slotDData=new  MutableLiveData<>();
    private  MutableLiveData<String>  slotEData=new  MutableLiveData<>();
    private  MutableLiveData<String>  slotFData=new  MutableLiveData<>();
    private  MutableLiveData<String>  slotGData=new  MutableLiveData<>();
    private  MutableLiveData<String>  slotHData=new  MutableLiveData<>();
    private  MutableLiveData<String>  levelUpdateData=new  MutableLiveData<>();
    /**
     * The last session passed to any update method, shared by all of them, so after any call it
     * need not match mainData's session.
     */
    UserSession currentItem;


    /**
     * Every session holder gets the same object, so they share that reference until an update
     * replaces one. If its agent code is null, the String holders start null, and the update
     * methods then never write them.
     */
    public MenuViewModel() {

        currentItem=new UserSession();
        mainData.setValue(currentItem);
        sideData.setValue(currentItem);
        shortcutData.setValue(currentItem);
        menuData.setValue(currentItem);
        balanceData.setValue(currentItem);
        profileData.setValue(currentItem);
        cardData.setValue(currentItem);
        slotData.setValue(currentItem);
        ticketData.setValue(currentItem);
        orderData.setValue(currentItem);
        historyData.setValue(currentItem);
        reportData.setValue(currentItem);
        pointData.setValue(currentItem);
        voucherData.setValue(currentItem);
        couponData.setValue(currentItem);
        levelData.setValue(currentItem);
        selectedItem.setValue(currentItem.getAgentCode());
        sideEData.setValue(currentItem.getAgentCode());
        sideFData.setValue(currentItem.getAgentCode());
        sideGData.setValue(currentItem.getAgentCode());
        sideHData.setValue(currentItem.getAgentCode());
        sideIData.setValue(currentItem.getAgentCode());
        sideJData.setValue(currentItem.getAgentCode());
        sideKData.setValue(currentItem.getAgentCode());
        sideLData.setValue(currentItem.getAgentCode());
        slotCData.setValue(currentItem.getAgentCode());
        slotDData.setValue(currentItem.getAgentCode());
        slotEData.setValue(currentItem.getAgentCode());
        slotFData.setValue(currentItem.getAgentCode());
        slotGData.setValue(currentItem.getAgentCode());
        slotHData.setValue(currentItem.getAgentCode());
        levelUpdateData.setValue(currentItem.getAgentCode());

    }



    /**
     * The getters return the mutable holders themselves, so callers can also set values directly,
     * bypassing the update methods.
     */
    public MutableLiveData<UserSession> getMainData() {
        return mainData;
    }

    public MutableLiveData<UserSession> getSideData() {
        return sideData;
    }


    public MutableLiveData<UserSession> getLevelData() {
        return levelData;
    }

    /**
     * With selectedItem "A1" and a d code of "B2", selectedItem becomes "B2" and mainData receives
     * d. A second call with the same d leaves selectedItem alone but still sets mainData. A null
     * code replaces "A1" with null, and selectedItem is never written again.
     */
    public void updateMain(UserSession d) {

        if(this.selectedItem.getValue()!=null) {
            if (!this.selectedItem.getValue().equals(d.getAgentCode())) {
                this.selectedItem.setValue(d.getAgentCode());
            }
        }


        this.currentItem = d;
        mainData.setValue(currentItem);
    }

    /**
     * slotCData is only rewritten when slotCData.getValue() is non-null and differs from d's agent code.
     * d is then stored in orderData. The slot and side methods below follow the same pattern, each
     * with its own holder.
     */
    public void updateSlotC(UserSession d) {

        if(this.slotCData.getValue()!=null) {
            if (!this.slotCData.getValue().equals(d.getAgentCode())) {
                this.slotCData.setValue(d.getAgentCode());
            }
        }


        // A null d is only reached when slotCData is null; otherwise d.getAgentCode() above throws
        // for it.
        this.currentItem = d;
        orderData.setValue(currentItem);
    }

    public void updateSlotD(UserSession d) {

        if(this.slotDData.getValue()!=null) {
            if (!this.slotDData.getValue().equals(d.getAgentCode())) {
                this.slotDData.setValue(d.getAgentCode());
            }
        }


        this.currentItem = d;
        historyData.setValue(currentItem);
    }

    public void updateSlotE(UserSession d) {

        if(this.slotEData.getValue()!=null) {
            if (!this.slotEData.getValue().equals(d.getAgentCode())) {
                this.slotEData.setValue(d.getAgentCode());
            }
        }


        this.currentItem = d;
        reportData.setValue(currentItem);
    }

    public void updateSlotF(UserSession d) {

        if(this.slotFData.getValue()!=null) {
            if (!this.slotFData.getValue().equals(d.getAgentCode())) {
                this.slotFData.setValue(d.getAgentCode());
            }
        }


        this.currentItem = d;
        pointData.setValue(currentItem);
    }

    public void updateSlotG(UserSession d) {

        if(this.slotGData.getValue()!=null) {
            if (!this.slotGData.getValue().equals(d.getAgentCode())) {
                this.slotGData.setValue(d.getAgentCode());
            }
        }


        this.currentItem = d;
        voucherData.setValue(currentItem);
    }

    public void updateSlotH(UserSession d) {

        if(this.slotHData.getValue()!=null) {
            if (!this.slotHData.getValue().equals(d.getAgentCode())) {
                this.slotHData.setValue(d.getAgentCode());
            }
        }


        this.currentItem = d;
        couponData.setValue(currentItem);
    }


    /**
     * The only writer of sideData after construction; HomeMenuFragment accepts only sessions whose
     * agent code is non-empty.
     */
    public void updateSideE(UserSession d) {

        if(this.sideEData.getValue()!=null) {
            if (!this.sideEData.getValue().equals(d.getAgentCode())) {
                this.sideEData.setValue(d.getAgentCode());
            }
        }


        this.currentItem = d;
        sideData.setValue(currentItem);
    }

    public void updateSideF(UserSession d) {

        if(this.sideFData.getValue()!=null) {
            if (!this.sideFData.getValue().equals(d.getAgentCode())) {
                this.sideFData.setValue(d.getAgentCode());
            }
        }


        this.currentItem = d;
        shortcutData.setValue(currentItem);
    }

    public void updateSideG(UserSession d) {

        if(this.sideGData.getValue()!=null) {
            if (!this.sideGData.getValue().equals(d.getAgentCode())) {
                this.sideGData.setValue(d.getAgentCode());
            }
        }


        this.currentItem = d;
        menuData.setValue(currentItem);
    }

    public void updateSideH(UserSession d) {

        if(this.sideHData.getValue()!=null) {
            if (!this.sideHData.getValue().equals(d.getAgentCode())) {
                this.sideHData.setValue(d.getAgentCode());
            }
        }


        this.currentItem = d;
        balanceData.setValue(currentItem);
    }

    public void updateSideI(UserSession d) {

        if(this.sideIData.getValue()!=null) {
            if (!this.sideIData.getValue().equals(d.getAgentCode())) {
                this.sideIData.setValue(d.getAgentCode());
            }
        }


        this.currentItem = d;
        profileData.setValue(currentItem);
    }

    public void updateSideJ(UserSession d) {

        if(this.sideJData.getValue()!=null) {
            if (!this.sideJData.getValue().equals(d.getAgentCode())) {
                this.sideJData.setValue(d.getAgentCode());
            }
        }


        this.currentItem = d;
        cardData.setValue(currentItem);
    }

    public void updateSideK(UserSession d) {

        if(this.sideKData.getValue()!=null) {
            if (!this.sideKData.getValue().equals(d.getAgentCode())) {
                this.sideKData.setValue(d.getAgentCode());
            }
        }


        this.currentItem = d;
        slotData.setValue(currentItem);
    }

    public void updateSideL(UserSession d) {

        if(this.sideLData.getValue()!=null) {
            if (!this.sideLData.getValue().equals(d.getAgentCode())) {
                this.sideLData.setValue(d.getAgentCode());
            }
        }


        this.currentItem = d;
        ticketData.setValue(currentItem);
    }

    /**
     * Pairs levelUpdateData with levelData, following the same rule as the other update methods.
     */
    public void updateLevel(UserSession d) {

        if(this.levelUpdateData.getValue()!=null) {
            if (!this.levelUpdateData.getValue().equals(d.getAgentCode())) {
                this.levelUpdateData.setValue(d.getAgentCode());
            }
        }


        this.currentItem = d;
        levelData.setValue(currentItem);
    }
}
